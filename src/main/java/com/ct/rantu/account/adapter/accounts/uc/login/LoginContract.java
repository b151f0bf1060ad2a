package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

/**
 * 用户名密码登录协议接口.
 *
 */
public class LoginContract {

    /**
     * 用户名登录P
     */
    public interface LoginPresenter {
        /**
         * 登录逻辑
         */
        void login(String username, String password, String captchaId, int username_type, String uuid, String login_type, String captchaCode);

        /**
         * Requests a login through callback. CaptchaClickListener uses it to fetch a fresh captcha
         * via onCaptchaRequired.
         */
        void login(com.ct.rantu.account.adapter.accounts.uc.login.LoginPresenter.CaptchaListener callback);
    }

    /**
     * UI交互回调接口
     */
    public interface LoginView {
        void onStart();
        void onError(String msg, int errorCode, Bundle arg);
    }
}
