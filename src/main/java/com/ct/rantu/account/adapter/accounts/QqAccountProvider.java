/*
 * Drives QQ login through the Tencent SDK. startLogin creates the SDK instance once, puts back any
 * token saved from an earlier login, and opens the authorization screen with a QqLoginListener,
 * which writes the token, openid and expiry back into this object's fields. The host passes its
 * activity results to onActivityResult so the SDK can process them. deliverLoginInfo reads the
 * same fields and the SDK instance to fetch the QQ profile, so it relies on startLogin having run
 * first.
 */
package com.ct.rantu.account.adapter.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ct.rantu.account.core.AccountLogin;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.model.LoginInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

/**
 * @see AccountLogin
 */
public class QqAccountProvider extends AccountLogin {
    /**
     * Token state written by QqLoginListener after a successful authorization and reused by later
     * logins and by deliverLoginInfo; expiresAt holds an absolute time in milliseconds as a
     * string.
     */
    Tencent tencent;
    String accessToken;
    String openId;
    String expiresAt;

    private static final String TAG = "QQAccount";

    @Override
    public void startLogin(Activity activity, Bundle extras, LoginCallback callback) {

        if (activity == null) {
            return;
        }

        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        }

        // Saved credentials are applied only once an openid is stored; on the first login openId
        // is null and the SDK starts without them.
        if (!TextUtils.isEmpty(openId)) {
            tencent.setOpenId(openId);
            tencent.setAccessToken(accessToken, expiresAt);
        }

        tencent.login(activity, "all", new QqLoginListener(this, callback, activity));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the activity result to the SDK; the listener given here only logs what it reports.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QqLogListener());
    }

    @Override
    public String getSdkName() {
        return "qq";
    }

    @Override
    public String getLoginType() {
        return "qq";
    }

    @Override
    public boolean isAppInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mobileqq");
    }

    @Override
    public void deliverLoginInfo(Context context, LoginInfo loginInfo, LoginInfoCallback callback) {

        // The stored token and openid are set again before UserInfo is built from the SDK's token;
        // QqUserInfoListener fills loginInfo and calls back in every outcome.
        tencent.setAccessToken(accessToken, expiresAt);
        tencent.setOpenId(openId);
        UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
        userInfo.getUserInfo(new QqUserInfoListener(callback, loginInfo));

    }


}
