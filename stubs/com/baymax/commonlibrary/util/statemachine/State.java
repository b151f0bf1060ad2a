// Stand-in for the common library's state machine state: callbacks a StateMachine calls on its own thread.
package com.baymax.commonlibrary.util.statemachine;

import android.os.Message;

public class State {

    /** Called on the machine thread when the machine enters this state. */
    public void onEnter() {
    }

    /** Called on the machine thread when the machine leaves this state. */
    public void onExit() {
    }

    /** Handles a message in this state; returns true when it was handled. */
    public boolean handleMessage(Message msg) {
        return false;
    }

    public String getName() {
        return getClass().getSimpleName();
    }
}
