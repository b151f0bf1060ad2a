/*
 * Ends the exchange path: once deliverLoginInfo hands back the LoginInfo, it is passed to the
 * login callback's onSuccess.
 */
package com.ct.rantu.account.core;

import com.ct.rantu.account.core.model.LoginInfo;

class ExchangeForwarder implements AccountLogin.LoginInfoCallback {
    final ExchangeResultHandler handler;

    ExchangeForwarder(ExchangeResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(LoginInfo info) {
        handler.callback.onSuccess(info);
    }
}
