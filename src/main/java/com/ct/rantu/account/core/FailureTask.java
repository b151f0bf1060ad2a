package com.ct.rantu.account.core;

/**
 * 登录失败 Runnable
 */
class FailureTask implements Runnable {
    final LoginStateMachine stateMachine;
    final LoginCallback callback;
    final String message;
    final int errorCode;

    FailureTask(LoginStateMachine stateMachine, LoginCallback callback, String message, int errorCode) {
        this.stateMachine = stateMachine;
        this.callback = callback;
        this.message = message;
        this.errorCode = errorCode;
    }

    /**
     * Passes message and code through unchanged; a null message reaches the callback as null.
     */
    public void run() {
        callback.onFailed(message, errorCode);
    }
}
