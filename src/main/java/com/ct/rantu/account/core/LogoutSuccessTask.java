package com.ct.rantu.account.core;

/**
 * 登出成功 Runnable
 */
class LogoutSuccessTask implements Runnable {
    final LoginStateMachine stateMachine;

    final LogoutCallback callback;

    LogoutSuccessTask(LoginStateMachine stateMachine, LogoutCallback callback) {
        this.stateMachine = stateMachine;
        this.callback = callback;
    }

    /**
     * Calls the logout callback's onSuccess; the state machine field is not used here.
     */
    public void run()  {
        callback.onSuccess();
    }
}
