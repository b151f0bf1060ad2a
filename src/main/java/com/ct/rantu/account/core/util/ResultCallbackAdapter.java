/*
 * Implements LoginCallback by turning each event into a result bundle built by
 * LoginCallbackConverter and passing it to the wrapped IResultListener. With a null listener,
 * every event is ignored.
 */
package com.ct.rantu.account.core.util;

import cn.ninegame.genericframework.basic.IResultListener;

import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.model.LoginInfo;

final class ResultCallbackAdapter implements LoginCallback {

    final IResultListener listener;

    ResultCallbackAdapter(IResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(LoginInfo info) {
        if (listener != null) {
            // Sends result 1 plus the LoginInfo fields, which adaptListener reads back through
            // LoginInfo.fromBundle.
            listener.onResult(LoginCallbackConverter.loginInfoBundle(info));
        }
    }

    @Override
    public void onFailed(String errorMessage, int errorCode) {
        if (listener != null) {
            listener.onResult(LoginCallbackConverter.errorBundle(errorMessage, errorCode));
        }
    }

    /**
     * onCancelled is sent as the result -1 bundle, the same one cancelBundle builds.
     */
    @Override
    public void onCancelled() {
        if (listener != null) {
            listener.onResult(LoginCallbackConverter.cancelBundle());
        }
    }
}
