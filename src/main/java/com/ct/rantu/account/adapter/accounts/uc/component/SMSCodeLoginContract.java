/*
 * Declares the presenter and view for SMS-code login. The presenter fetches a captcha, requests
 * and verifies the code and runs a resend countdown. The view has one method per screen state,
 * from waiting through success, failure or re-login.
 */
package com.ct.rantu.account.adapter.accounts.uc.component;

import android.os.Bundle;

public final class SMSCodeLoginContract {

    public interface IPresenter {
        void getAegisCaptcha(UCLoginPresenter.OnGetCaptchaListener onGetCaptchaListener);

        void getSMSCode(String phoneNum, String captchaCode, String captchaId, String phoneIntel, int type, String bizID);

        void startCountDown(SMSCodeLoginPresenter.OnCountDownListener onCountDownListener);

        /**
         * In SMSCodeLoginPresenter this cancels the countdown timer.
         */
        void stop();

        void verifySMSCode(Bundle bundle);
    }

    public interface IView {
        void showCountDownAndInputSMSCodeUI();

        void showFirstTimeLogin();

        void showGetSMSCodeFailed(String message, int status, Bundle extraData);

        void showLoginSuccessUI();

        void showReLoginUI();

        void showSMSCodeVerifyFailed();

        void showVerifyingSMSCodeUI();

        void showWaittingForSMSCodeRequestUI();

        void showWaittingSMSCodeUI();
    }
}
