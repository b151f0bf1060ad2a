/*
 * Pairs the password-login presenter, which fetches captchas and submits credentials, with the
 * view that shows progress and login failures.
 */
package com.ct.rantu.account.adapter.accounts.uc.component;

import android.os.Bundle;

public final class PwdLoginContract {

    public interface IPresenter {
        void getAegisCaptcha(UCLoginPresenter.OnGetCaptchaListener onGetCaptchaListener);

        void loginByPassword(String unionId, String cipherText, String captchaCode, int type, String captchaId, String gameIntent, String gameIclass);
    }

    public interface IView {
        void showLoginFailed(String message, int status, Bundle extraData);

        void showLoginingUI();
    }
}
