package com.ct.rantu.account.login.controller;

import android.os.Bundle;

import cn.ninegame.genericframework.basic.IResultListener;

import com.ct.rantu.account.core.LogoutCallback;

/**
 * Reports the logout outcome as a boolean "result": true on onSuccess, and false with errorMessage
 * and errorCode on failure. A null listener drops both.
 */
class LogoutResultCallback implements LogoutCallback {

    final IResultListener listener;

    LogoutResultCallback(IResultListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the logout succeeded.
     */
    @Override
    public void onSuccess() {
        Bundle result = new Bundle();
        result.putBoolean("result", true);
        if (listener != null) {
            listener.onResult(result);
        }
    }

    @Override
    public void onFailed(String errorMessage, int errorCode) {
        Bundle result = new Bundle();
        result.putBoolean("result", false);
        result.putString("errorMessage", errorMessage);
        result.putInt("errorCode", errorCode);
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
