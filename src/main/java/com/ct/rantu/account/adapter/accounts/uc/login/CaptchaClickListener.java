package com.ct.rantu.account.adapter.accounts.uc.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Requests a fresh captcha. CaptchaImageCallback writes the new id into accountCallback and the
 * image into captchaView.
 */
class CaptchaClickListener implements View.OnClickListener {
    final CaptchaErrorHandler host;
    final CaptchaErrorHandler.CaptchaInfo accountCallback;
    final Context context;
    final EditText input;
    final TextView captchaView;

    CaptchaClickListener(CaptchaErrorHandler host, CaptchaErrorHandler.CaptchaInfo accountCallback, Context context, EditText input, TextView captcha_view) {
        this.host = host;
        this.accountCallback = accountCallback;
        this.context = context;
        this.input = input;
        this.captchaView = captcha_view;
    }

    @Override
    public void onClick(View v) {
        // Every click starts a new request.
        host.host.login(new CaptchaImageCallback(this));
    }


}
