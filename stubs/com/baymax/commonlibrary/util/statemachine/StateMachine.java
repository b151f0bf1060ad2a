// Stand-in for the common library's state machine: a flat state machine that runs its states on its own HandlerThread.
package com.baymax.commonlibrary.util.statemachine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Every message goes to the current state's handleMessage on the machine thread. A transitionTo
 * made in handleMessage or onEnter takes effect when that call returns (onExit of the old state,
 * then onEnter of the new one); after a transition the deferred messages go back to the front of
 * the queue in the order they were deferred. Messages that arrive before start() are kept and
 * handled, in order, right after the initial state is entered.
 */
public class StateMachine {
    private static final String TAG = "StateMachine";

    private final String name;
    private HandlerThread thread;
    private Handler handler;
    private final List<State> states = new ArrayList<>();
    private State initialState;
    private volatile State currentState;
    private State destState;
    private boolean started;
    private final List<Message> deferred = new ArrayList<>();
    private final List<Message> beforeStart = new ArrayList<>();

    public StateMachine(String name) {
        this.name = name;
    }

    protected void addState(State state) {
        states.add(state);
    }

    protected void setInitialState(State state) {
        initialState = state;
    }

    /** Keeps a copy of the message; it is handled again after the next transition. */
    protected void deferMessage(Message msg) {
        deferred.add(Message.obtain(msg));
    }

    /** Moves to the state once the current handleMessage or onEnter returns. */
    protected void transitionTo(State state) {
        destState = state;
    }

    /** Stops the machine thread; messages still queued are dropped. */
    protected void quit() {
        getHandler();
        thread.quit();
    }

    /** Starts the thread (if no message started it yet) and enters the initial state on it. */
    public void start() {
        getHandler().postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    return;
                }
                started = true;
                destState = initialState;
                performTransitions();
                requeueAtFront(beforeStart);
            }
        });
    }

    public Message obtainMessage(int what) {
        return getHandler().obtainMessage(what);
    }

    public Message obtainMessage(int what, Object obj) {
        return getHandler().obtainMessage(what, obj);
    }

    public void sendMessage(Message msg) {
        getHandler().sendMessage(msg);
    }

    public void sendMessage(int what) {
        sendMessage(obtainMessage(what));
    }

    public void sendMessage(int what, Object obj) {
        sendMessage(obtainMessage(what, obj));
    }

    /** The state the machine is in; null before start() has entered the initial state. */
    public State getCurrentState() {
        return currentState;
    }

    private synchronized Handler getHandler() {
        if (handler == null) {
            thread = new HandlerThread(name);
            thread.start();
            handler = new MachineHandler(thread.getLooper());
        }
        return handler;
    }

    private void processMessage(Message msg) {
        if (!started) {
            beforeStart.add(Message.obtain(msg));
            return;
        }
        if (currentState != null && !currentState.handleMessage(msg)) {
            Log.d(TAG, name + ": " + currentState.getName() + " did not handle msg.what=" + msg.what);
        }
        performTransitions();
    }

    private void performTransitions() {
        boolean moved = false;
        while (destState != null) {
            State next = destState;
            destState = null;
            if (currentState != null) {
                currentState.onExit();
            }
            currentState = next;
            next.onEnter();
            moved = true;
        }
        if (moved) {
            requeueAtFront(deferred);
        }
    }

    private void requeueAtFront(List<Message> messages) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            handler.sendMessageAtFrontOfQueue(messages.get(i));
        }
        messages.clear();
    }

    private class MachineHandler extends Handler {
        MachineHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            processMessage(msg);
        }
    }
}
