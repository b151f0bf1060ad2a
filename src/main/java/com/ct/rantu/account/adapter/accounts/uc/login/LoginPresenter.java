/*
 * Owns one UCAccountModel, exposed through getModel, and starts captcha fetches whose bundle
 * result CaptchaResultAdapter turns into CaptchaListener calls.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

public class LoginPresenter {

    private UCAccountModel model = new UCAccountModel();

    public UCAccountModel getModel() {
        return model;
    }

    public void requestCaptcha(final CaptchaListener callback) {
        model.getCaptcha(new CaptchaResultAdapter(callback));
    }

    public interface CaptchaListener {

        void onCaptchaRequired(String captchaId, String captchaImage);

        void onError(String message, int code);

    }

}
