package com.ct.rantu.account.core;

/**
 * 登出成功 Runnable
 */
class LogoutSuccessTask implements Runnable {

    final LogoutCallback callback;

    /**
     * callback is not null-checked. It is called on whichever thread runs the task.
     */
    LogoutSuccessTask(LogoutCallback callback) {
        this.callback = callback;
    }

    /**
     * Calls the logout callback's onSuccess.
     */
    public void run()  {
        callback.onSuccess();
    }
}
