/*
 * Converts the captcha request's response into a callback result through UCAccountModel. Success
 * needs result data together with state code 1, and yields a bundle with captcha_id and
 * captcha_image. A missing response, result or state reports -104, other codes pass on with the
 * server message, and transport failures go to callbackError.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.call.MasoCallback;

import com.ct.rantu.account.adapter.api.model.acount_server.auth.GetAegisCaptchaResponse;
import com.ct.rantu.account.core.model.AccountService.Callback;
import com.network.call.RequestCall;

class CaptchaResponseCallback implements MasoCallback<GetAegisCaptchaResponse> {

    final UCAccountModel model;
    final Callback callback;

    CaptchaResponseCallback(UCAccountModel model, Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestCall<GetAegisCaptchaResponse> call, GetAegisCaptchaResponse data) {
        if (data == null || data.result == null) {
            model.callbackFailure(callback, null, -104, null);
        } else {
            int resultCode = 0;
            String msg = null;
            NGState state = data.result.state;
            if (null != state) {
                msg = state.msg;
                resultCode = state.code;
            } else {
                resultCode = -104;
            }
            // Example: state code 1 with null data still fails and is reported as code 1 with the
            // server message.
            if (null != data.result.data && resultCode == 1) {

                Bundle bundle = new Bundle();
                bundle.putString("captcha_id", data.result.data.captchaId);
                bundle.putString("captcha_image", data.result.data.captchaImage);

                model.callbackSuccess(callback, bundle);
            } else {
                model.callbackFailure(callback, msg, resultCode, null);
            }
        }
    }

    @Override
    public void onFailure(RequestCall<GetAegisCaptchaResponse> call, NGState state) {
        model.callbackError(callback, state);
    }
}
