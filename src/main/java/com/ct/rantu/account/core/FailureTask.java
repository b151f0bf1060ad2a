/*
 * Packs a login failure's message and error code with its callback and, when run, passes both to
 * onFailed.
 */
package com.ct.rantu.account.core;

/**
 * 登录失败 Runnable
 */
class FailureTask implements Runnable {
    final LoginCallback callback;
    final String message;
    final int errorCode;

    FailureTask(LoginCallback callback, String message, int errorCode) {
        this.callback = callback;
        this.message = message;
        this.errorCode = errorCode;
    }

    public void run() {
        callback.onFailed(message, errorCode);
    }
}
