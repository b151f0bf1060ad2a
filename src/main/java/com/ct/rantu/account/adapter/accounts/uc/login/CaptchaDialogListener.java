/*
 * Dialog click handler that reads the captcha field when pressed and passes the answer on through
 * the CaptchaCallback.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Sends the trimmed captcha answer to listener, together with the captcha id held in captchaInfo.
 */
class CaptchaDialogListener implements DialogInterface.OnClickListener {
    final EditText captchaInput;
    final CaptchaErrorHandler.CaptchaCallback listener;
    final CaptchaErrorHandler.CaptchaInfo captchaInfo;

    CaptchaDialogListener(EditText captchaInput, CaptchaErrorHandler.CaptchaCallback listener, CaptchaErrorHandler.CaptchaInfo captchaInfo) {
        this.captchaInput = captchaInput;
        this.listener = listener;
        this.captchaInfo = captchaInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so every button this listener is set on submits. A field left empty
        // sends an empty string.
        String captchaCode = captchaInput.getText().toString().trim();
        listener.onCaptchaInput(captchaInfo.captchaId, captchaCode);
    }
}
