package com.ct.rantu.account.adapter.accounts.uc;

import com.ct.rantu.account.adapter.accounts.uc.login.CaptchaErrorHandler;

class PhoneCaptchaListener implements CaptchaErrorHandler.CaptchaCallback {

    final SMSCodeLoginView view;
    final String phone;

    PhoneCaptchaListener(SMSCodeLoginView view, String phone) {
        this.view = view;
        this.phone = phone;
    }

    @Override
    public void onCaptchaInput(String cid, String info) {
        // The current captcha id (it changes when the image is refreshed) and the typed text.
        view.submitCode(cid, info);
    }
}
