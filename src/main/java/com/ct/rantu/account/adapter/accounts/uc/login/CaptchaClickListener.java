/*
 * Click handler that asks the host's presenter for a new captcha and passes a CaptchaImageCallback
 * wrapping this listener, so the reply can reach the context, input field, captcha view and
 * captcha info held here.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Requests a fresh captcha. CaptchaImageCallback writes the new id into captchaInfo and the
 * image into captchaView.
 */
class CaptchaClickListener implements View.OnClickListener {
    final CaptchaErrorHandler host;
    final CaptchaErrorHandler.CaptchaInfo captchaInfo;
    final Context context;
    final EditText input;
    final TextView captchaView;

    CaptchaClickListener(CaptchaErrorHandler host, CaptchaErrorHandler.CaptchaInfo captchaInfo, Context context, EditText input, TextView captchaView) {
        this.host = host;
        this.captchaInfo = captchaInfo;
        this.context = context;
        this.input = input;
        this.captchaView = captchaView;
    }

    @Override
    public void onClick(View v) {
        // Each click creates a new callback, but every callback writes into the same captchaInfo
        // and views held by this listener.
        host.presenter.requestCaptcha(new CaptchaImageCallback(this));
    }


}
