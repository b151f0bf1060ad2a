package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

import com.ct.rantu.account.core.model.AccountService.Callback;

public class LoginPresenter {

    private UCAccountModel model = new UCAccountModel();

    public UCAccountModel getModel() {
        return model;
    }

    /**
     * Only requests a captcha; the listener gets either its id and image or an error message and
     * code.
     */
    public void requestCaptcha(final CaptchaListener callback) {
        Callback<Bundle, Bundle> captchaCallback = new CaptchaResultAdapter(this, callback);
        model.getCaptcha(captchaCallback);
    }

    public interface CaptchaListener {

        void onCaptchaRequired(String captchaId, String captchaImage);

        void onError(String message, int code);

    }

}
