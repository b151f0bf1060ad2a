/*
 * Drives WeChat login in three steps. startLogin sends an authorization request carrying a random
 * state. handleIntent passes WeChat's reply to a WechatRespHandler that checks that state.
 * handleAuthCode turns the returned code into a token request, and WechatAuthCallback stores the
 * result here and exchanges it for the app's login state. The callback and state set in startLogin
 * are shared across these steps and cleared once a code arrives, so a second successful reply to
 * the same request fails the state check.
 */
package com.ct.rantu.account.adapter.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ct.rantu.R;
import com.ct.rantu.account.core.AccountLogin;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.NetworkExecutorHolder;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * @see AccountLogin
 */
public class WechatAccountProvider extends AccountLogin {
    private static final String TAG = "WechatAccount";
    /**
     * One generator shared by all instances for the state value of each request.
     */
    private static final SecureRandom STATE_RANDOM = new SecureRandom();
    private IWXAPI api;
    /**
     * State of the request awaiting a reply; it is null when none is pending.
     */
    private String state;
    LoginCallback callback;
    /**
     * Written by WechatAuthCallback from the token response; expiresIn keeps the raw number from
     * that response.
     */
    String accessToken;
    String openId;
    long expiresIn;

    @Override
    public void startLogin(Activity activity, Bundle extras, LoginCallback callback) {
        if (activity == null) {
            return;
        }

        // The API object is created and registered once, then reused.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }

        this.callback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 128 random bits printed in hex, so at most 32 digits. Each request replaces the previous
        // value, so a reply to an older request no longer matches.
        state = new BigInteger(128, STATE_RANDOM).toString(16);
        req.state = state;
        api.sendReq(req);
    }

    @Override
    public String getLoginType() {
        return "wechat";
    }

    @Override
    public String getSdkName() {
        return "wechat";
    }

    @Override
    public boolean isAppInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    public void handleIntent(Context context, Intent intent) {
        // Replies that arrive before any startLogin are dropped, because there is no API object
        // yet.
        if (api != null) {
            WechatRespHandler handler = new WechatRespHandler(this, context);
            handler.expectedState = state;
            api.handleIntent(intent, handler);
        }
    }


    final void handleAuthCode(Context context, String code) {
        if (context == null) {
            return;
        }

        LogDelegate.info(TAG, "enter wechatHandleIntent");
        // The callback and state are cleared before the network request, so a repeated reply fails
        // the state check in WechatRespHandler.
        LoginCallback callback = this.callback;
        this.callback = null;
        this.state = null;
        String appsecret = new String(com.baymax.commonlibrary.c.a.a("0LeASVG9tsBNipsoaDU/Mn5e/MK+RnZ07h0+d8R3VLnUcXBeUa7wM598bpqkGrXt",
                com.baymax.commonlibrary.c.a.a, 2));
        // The app id, secret and code fill the placeholders of the wechat_auth_url resource in
        // that order.
        String url = context.getResources().getString(R.string.wechat_auth_url, "YOUR_WECHAT_APP_ID", appsecret, code);
        LogDelegate.info(TAG, "enter wechatHandleIntent ");
        // The callback taken above travels with the request, because the field is already null.
        NetworkExecutorHolder.executeRequest(url, new WechatAuthCallback(this, callback, context));
    }

}
