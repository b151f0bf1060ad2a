/*
 * Base class for each third-party login provider. Subclasses run the provider's own login flow,
 * and once they hold a token and openId they call exchangeLoginState, which sends both with the
 * provider's SDK name to the account service. The reply goes to an ExchangeResultHandler. On
 * success it stamps getLoginType onto the LoginInfo and passes it through deliverLoginInfo, a hook
 * subclasses may override, before the caller's LoginCallback hears of it.
 */
package com.ct.rantu.account.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.AccountServiceHolder;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.LogDelegate;

/**
 * 登录模块抽象类
 * 具体账户类型账户登录实现需要继承此类
 */
public abstract class AccountLogin {
    private static final String TAG = "LoginAccount";
    /**
     * 启动登录功能
     *
     * @param callback 登录结果回调
     */
    public abstract void startLogin(Activity activity, Bundle bundle, LoginCallback callback);

    /**
     * 该登录账号是否已安装
     *
     * @return true 已安装，false 未安装
     */
    public abstract boolean isAppInstalled(Context context);

    /**
     * 返回账户类型名称
     *
     * @return 例如：qq，wechat
     */
    public abstract String getLoginType();

    /**
     * 需要返回该账号的SDKName，用于交换登录态
     */
    public abstract String getSdkName();
    /**
     * Receives the LoginInfo once deliverLoginInfo has processed it; on the exchange path this
     * forwards to the login callback's onSuccess.
     */
    public interface LoginInfoCallback {
        void onResult(LoginInfo info);
    }
    public void login(Activity activity, LoginCallback callback) {
        startLogin(activity, null, callback);
    }

    /**
     * 处理拿到的用户信息
     */
    protected void deliverLoginInfo(Context context, LoginInfo loginInfo, LoginInfoCallback callback) {
        // The default passes the info on unchanged. An override must still invoke the callback, or
        // the caller's onSuccess is never reached.
        callback.onResult(loginInfo);
    }
    /**
     * Trades the access token and openId from a third-party login for a service ticket, using the
     * SDK name from getSdkName.
     */
    public void exchangeLoginState(final Context context, String token, String openId,
                                   final LoginCallback callback) {
        LogDelegate.info(TAG, "enter wechatHandleIntent onRequestSuccess exchangeLoginState");
        requestLoginState(token, openId, new ExchangeResultHandler(this, callback, context));
    }

    /**
     * True only when the name is non-empty and the package manager finds it; a missing package
     * throws NameNotFoundException, which is swallowed so the result is false.
     */
    protected boolean isPackageInstalled(Context context, String packagename) {
        if (!TextUtils.isEmpty(packagename)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packageInfo == null) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    private void requestLoginState(String token, String openId, AccountService.Callback<LoginInfo, Bundle> callback) {
        AccountServiceHolder.login(getSdkName(), token, openId, callback);
    }
}
