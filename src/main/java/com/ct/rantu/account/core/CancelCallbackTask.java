package com.ct.rantu.account.core;

/**
 * 登出取消 Runnable
 */
class CancelCallbackTask implements Runnable {
    final LoginStateMachine stateMachine;

    final LogoutCallback callback;

    CancelCallbackTask(LoginStateMachine stateMachine, LogoutCallback callback) {
        this.stateMachine = stateMachine;
        this.callback = callback;
    }

    /**
     * Calls the logout callback's onStart; the state machine field is not used here.
     */
    public void run()  {
        callback.onStart();
    }
}
