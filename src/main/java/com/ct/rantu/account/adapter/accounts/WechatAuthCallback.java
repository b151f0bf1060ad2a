/*
 * Handles the response to the token request sent by WechatAccountProvider.handleAuthCode. A
 * response with both an access token and an openid is stored in the provider and exchanged for the
 * app's login state. A response lacking either is reported to the login callback with -102, and a
 * failed request with -104; both use the same message.
 */
package com.ct.rantu.account.adapter.accounts;

import android.content.Context;
import android.text.TextUtils;

import com.ct.rantu.R;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.env.RequestHandler;
import com.ct.rantu.account.core.util.LogDelegate;

import org.json.JSONObject;

class WechatAuthCallback implements RequestHandler.Callback {
    final LoginCallback callback;
    final WechatAccountProvider account;
    final Context context;

    WechatAuthCallback(WechatAccountProvider account, LoginCallback callback, Context context) {
        this.account = account;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        LogDelegate.info("WechatAccount", "enter wechatHandleIntent onRequestSuccess");
        account.accessToken = jsonObject.optString("access_token");
        account.openId = jsonObject.optString("openid");
        account.expiresIn = jsonObject.optLong("expires_in");
        // The fields are written into the provider before this check, so a rejected response still
        // replaces earlier values; optString gives an empty string for a missing key.
        if (TextUtils.isEmpty(account.accessToken) || TextUtils.isEmpty(account.openId)) {
            if (callback != null) {
                callback.onFailed(context.getString(R.string.login_wechat_access_token_error), -102);
                LogDelegate.info("WechatAccount", "enter wechatHandleIntent onRequestSuccess onLoginFailed");
            }
        } else {
            // 用第三方授权换取登录态
            account.exchangeLoginState(context, account.accessToken, account.openId, callback);
        }
    }

    @Override
    public void onFailure(String errorResponse) {
        LogDelegate.info("WechatAccount", "enter wechatHandleIntent onRequestFailed:" + errorResponse);
        // The server's error text is only logged, and the callback gets the fixed message.
        if (callback != null) {
            callback.onFailed(context.getString(R.string.login_wechat_access_token_error), -104);
        }
    }
}
