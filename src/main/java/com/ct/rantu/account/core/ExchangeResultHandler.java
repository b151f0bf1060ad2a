/*
 * Handles the account service's reply to a login-state exchange. A reply holding a service ticket
 * is tagged with the provider's login type and sent on through deliverLoginInfo; an empty ticket
 * or a service failure is reported through onFailed.
 */
package com.ct.rantu.account.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.LogDelegate;

/**
 * 交换登录态回调处理
 */
class ExchangeResultHandler implements AccountService.Callback<LoginInfo, Bundle> {
    final AccountLogin login;
    final LoginCallback callback;
    final Context context;

    ExchangeResultHandler(AccountLogin login, LoginCallback callback, Context context) {
        this.login = login;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        LogDelegate.info("LoginAccount", "enter wechatHandleIntent onRequestSuccess exchangeLoginState onRequestSuccess");
        // With no callback there is nobody to answer, so success and failure are both ignored.
        if (callback != null) {
            // A success reply without a service ticket counts as a failure, reported with code
            // -103 and no message.
            if (!TextUtils.isEmpty(loginInfo.serviceTicket)) {
                // Set before delivery so the LoginInfo records which provider produced it, for
                // example qq or wechat.
                loginInfo.accountType = login.getLoginType();
                login.deliverLoginInfo(context, loginInfo,
                        new ExchangeForwarder(this));
            } else {
                callback.onFailed(null, -103);
            }
        }
    }

    @Override
    public void onFailure(String errMsg, int errCode, Bundle data) {
        LogDelegate.info("LoginAccount", "enter wechatHandleIntent onRequestSuccess exchangeLoginState onRequestFailed, msg:" + errMsg + ", errCode:" + errCode);
        if (callback != null) {
            callback.onFailed(errMsg, errCode);
        }
    }
}
