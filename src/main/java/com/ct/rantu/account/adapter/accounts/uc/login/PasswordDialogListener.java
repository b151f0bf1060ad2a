package com.ct.rantu.account.adapter.accounts.uc.login;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Sends the trimmed captcha answer to listener, together with the captcha id held in account.
 */
class PasswordDialogListener implements DialogInterface.OnClickListener {
    final CaptchaErrorHandler host;
    final EditText passwordInput;
    final CaptchaErrorHandler.CaptchaCallback listener;
    final CaptchaErrorHandler.CaptchaInfo account;

    PasswordDialogListener(CaptchaErrorHandler host, EditText passwordInput, CaptchaErrorHandler.CaptchaCallback listener, CaptchaErrorHandler.CaptchaInfo account) {
        this.host = host;
        this.passwordInput = passwordInput;
        this.listener = listener;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String password = passwordInput.getText().toString().trim();
        // captchaId is read at click time, so a refreshed id is the one sent.
        listener.onCaptchaInput(account.captchaId, password);
    }
}
