package com.ct.rantu.account.core;

/**
 * 登出失败 Runnable
 */
class LogoutFailureTask implements Runnable {
    final LoginStateMachine stateMachine;

    final LogoutCallback callback;
    final String message;
    final int errorCode;

    LogoutFailureTask(LoginStateMachine stateMachine, LogoutCallback callback,  String message, int errorCode) {
        this.stateMachine = stateMachine;
        this.callback = callback;
        this.message = message;
        this.errorCode = errorCode;
    }

    /**
     * Hands message and code straight to the logout callback's onFailed.
     */
    public void run()  {
        callback.onFailed(message, errorCode);
    }
}
