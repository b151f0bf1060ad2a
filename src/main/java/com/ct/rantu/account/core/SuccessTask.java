/*
 * Holds a LoginInfo with its LoginCallback and, when run, delivers that same info through
 * onSuccess.
 */
package com.ct.rantu.account.core;

import com.ct.rantu.account.core.model.LoginInfo;

/**
 * 登录成功 Runnable
 */
class SuccessTask implements Runnable {
    final LoginCallback callback;
    final LoginInfo info;

    SuccessTask(LoginCallback callback, LoginInfo info) {
        this.callback = callback;
        this.info = info;
    }

    public void run() {
        callback.onSuccess(info);
    }
}
