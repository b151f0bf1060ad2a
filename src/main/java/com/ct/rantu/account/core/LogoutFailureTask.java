/*
 * Packs a logout failure's message and error code with its LogoutCallback and, when run, passes
 * both to onFailed.
 */
package com.ct.rantu.account.core;

/**
 * 登出失败 Runnable
 */
class LogoutFailureTask implements Runnable {

    final LogoutCallback callback;
    final String message;
    final int errorCode;

    LogoutFailureTask(LogoutCallback callback,  String message, int errorCode) {
        this.callback = callback;
        this.message = message;
        this.errorCode = errorCode;
    }

    public void run()  {
        callback.onFailed(message, errorCode);
    }
}
