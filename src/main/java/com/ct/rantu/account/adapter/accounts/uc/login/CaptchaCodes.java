/*
 * Result codes for which CaptchaErrorHandler shows its captcha dialog.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

public interface CaptchaCodes {
    int CODE_CAPTCHA_REQUIRED = 12;
    int CODE_CAPTCHA_INVALID = 13;
}
