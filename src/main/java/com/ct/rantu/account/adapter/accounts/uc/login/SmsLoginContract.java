/*
 * Defines both sides of SMS-code login: the presenter operations that feed SmsLoginStateMachine,
 * and the view callbacks that the machine's runnables invoke on the UI thread as it changes state.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

/**
 * 短信登陆Contract.
 *
 */
public class SmsLoginContract {

    /**
     * 短信Presenter
     */
    public interface SmsLoginPresenter {
        void requestSmsCode(String mobile, String captchaCode, String captchaId, String riskDatagram, int riskChallengeType, String riskChallengeData);

        /**
         * The bundle should carry "mobile" and "sms_code", the keys SmsCodeState reads.
         */
        void loginWithBundle(Bundle data);

        void requestCaptcha(com.ct.rantu.account.adapter.accounts.uc.login.LoginPresenter.CaptchaListener callback);

        void startCountdown(SmsLoginPresenterImpl.CountdownListener callback);

        void cancelCountdown();
    }

    /**
     * 短信View
     */
    public interface SmsLoginView {

        void onCaptchaStart();

        void onSmsRequested();

        void onSmsCodeStart();

        void onPasswordLoginStart();

        void onResultShown();

        void onDismissed();

        void onCancel();

        void onStart();

        void onError(String msg, int errorCode, Bundle arg);
    }
}
