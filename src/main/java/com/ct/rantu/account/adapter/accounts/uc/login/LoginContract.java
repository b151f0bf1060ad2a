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
        void login(String captchaCode, String captchaId, String riskChallengeData, int riskChallengeType, String riskDatagram, String name, String password);

        /**
         * Requests a captcha for callback. CaptchaClickListener uses it to fetch a fresh captcha
         * via onCaptchaRequired.
         */
        void requestCaptcha(com.ct.rantu.account.adapter.accounts.uc.login.LoginPresenter.CaptchaListener callback);
    }

    /**
     * UI交互回调接口
     */
    public interface LoginView {
        void onStart();
        void onError(String msg, int errorCode, Bundle arg);
    }
}
