/*
 * Base for one login provider; subclasses supply its account type, app key, support check and
 * login flow. A WeChat access token and open id can be exchanged for a login through the shared
 * login request model. The default third-party info step passes the login info straight through.
 */
package com.ct.rantu.account.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.model.LoginModelProvider;
import com.ct.rantu.account.core.util.AccountLog;

public abstract class LoginAccount {

    public interface OnFillThirdPartyInfoListener {
        void onFillComplete(LoginInfo loginInfo);
    }

    public abstract String getAccountType();

    public abstract String getAppKey();

    public abstract boolean isSupported(Context context);

    public abstract void login(Activity activity, ILoginCallback iLoginCallback);

    /**
     * The default completes synchronously with the same LoginInfo unchanged; subclasses can
     * override it to add provider data before calling the listener.
     */
    public void fillThirdPartyInfo(Context context, LoginInfo loginInfo, OnFillThirdPartyInfoListener onFillThirdPartyInfoListener) {
        onFillThirdPartyInfoListener.onFillComplete(loginInfo);
    }

    public final void handleWechatIntent(Context context, String accessToken, String openId, ILoginCallback iLoginCallback) {
        AccountLog.d("LoginAccount", "enter wechatHandleIntent onRequestSuccess exchangeLoginState");
        // Wraps the caller's callback together with this account and context to receive the
        // exchange result.
        ThirdPartyLoginCallback thirdPartyCallback = new ThirdPartyLoginCallback(this, iLoginCallback, context);
        String accountType = getAccountType();
        // If no login request model has been set, nothing is sent and the caller gets no callback
        // from this method.
        if (LoginModelProvider.loginRequestModel != null) {
            LoginModelProvider.loginRequestModel.loginWithThirdPartyToken(accountType, accessToken, openId, thirdPartyCallback);
        }
    }

    /**
     * Returns false for a null or empty name, or when the package manager throws
     * NameNotFoundException; an installed package name returns true.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packageInfo != null) {
                return true;
            }
        }
        return false;
    }
}
