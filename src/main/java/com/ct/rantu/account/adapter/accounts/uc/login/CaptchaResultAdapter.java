/*
 * Adapts the model's bundle callback to LoginPresenter.CaptchaListener. A success bundle is split
 * into captcha id and image for onCaptchaRequired, a null bundle becomes onError with -104, and
 * failures pass their message and code to onError.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

import com.ct.rantu.account.core.model.AccountService.Callback;

class CaptchaResultAdapter implements Callback<Bundle, Bundle> {

    final LoginPresenter.CaptchaListener callback;

    CaptchaResultAdapter(LoginPresenter.CaptchaListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bundle data) {
        // With a null listener, success does nothing.
        if (callback != null) {
            if (data == null) {
                callback.onError(null, -104);
            } else {
                String captchaId = data.getString("captcha_id");
                String captchaImage = data.getString("captcha_image");
                callback.onCaptchaRequired(captchaId, captchaImage);
            }
        }
    }

    @Override
    public void onFailure(String msg, int resultCode, Bundle bundle) {
        callback.onError(msg, resultCode);
    }

}
