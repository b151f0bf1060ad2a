package com.ct.rantu.account.login.controller;

import cn.ninegame.genericframework.basic.IResultListener;

import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.core.LogoutCallback;
import com.ct.rantu.account.core.util.LoginCallbackConverter;

/**
 * Logout callback used for relogin. A completed logout (onSuccess) starts a new login that reports
 * to the same listener; a failed logout reports the failure to it.
 */
class ReloginCallback implements LogoutCallback {

    final IResultListener listener;

    ReloginCallback(IResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // The logout's success is not reported itself. The listener hears only the outcome of the
        // new login.
        LoginEngine.login(LoginCallbackConverter.adaptCallback(listener));
    }

    @Override
    public void onFailed(String errorMessage, int errorCode) {
        // The failure goes through the same adapter the login uses, so the listener sees one
        // result shape either way.
        LoginCallbackConverter.adaptCallback(listener).onFailed(errorMessage, errorCode);
    }
}
