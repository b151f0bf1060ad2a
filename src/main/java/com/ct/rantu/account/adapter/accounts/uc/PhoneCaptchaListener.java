package com.ct.rantu.account.adapter.accounts.uc;

import com.ct.rantu.account.adapter.accounts.uc.login.CaptchaErrorHandler;

class PhoneCaptchaListener implements CaptchaErrorHandler.CaptchaCallback {

    final SMSCodeLoginView view;
    final String captchaId;

    PhoneCaptchaListener(SMSCodeLoginView view, String captchaId) {
        this.view = view;
        this.captchaId = captchaId;
    }

    @Override
    public void onCaptchaInput(String captchaId, String captchaCode) {
        // The current captcha id (it changes when the image is refreshed) and the typed text.
        view.submitCode(captchaId, captchaCode);
    }
}
