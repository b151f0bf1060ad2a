package com.ct.rantu.account.core;

/**
 * 登录取消 Runnable
 */
class CancelTask implements Runnable {
    final LoginCallback callback;

    CancelTask(LoginCallback callback) {
        this.callback = callback;
    }

    /**
     * Maps to the callback's onCancelled; no other state is touched.
     */
    public void run()  {
        callback.onCancelled();
    }
}
