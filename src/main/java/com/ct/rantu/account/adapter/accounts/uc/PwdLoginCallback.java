/*
 * Resubmits the password login with the captcha the user entered, passing code and id to
 * PwdLoginView.submitLogin in the reverse of the order received.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import com.ct.rantu.account.adapter.accounts.uc.login.CaptchaErrorHandler;

class PwdLoginCallback implements CaptchaErrorHandler.CaptchaCallback {
    final PwdLoginView view;

    PwdLoginCallback(PwdLoginView pwdLoginView) {
        view = pwdLoginView;
    }

    @Override
    public void onCaptchaInput(String captchaId, String captchaCode) {
        view.submitLogin(captchaCode, captchaId);
    }
}
