/*
 * Handles the response to a request for a login SMS code. State code 1 copies the response's
 * captcha, challenge, carrier, in-use, unique-identifier and up_sms_code values into a bundle for
 * callbackSuccess. Other codes fail with the server message and a bundle holding only the captcha
 * id and image. A missing response, result or state reports -104, and transport failures reach
 * callbackError.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.call.MasoCallback;

import com.ct.rantu.account.adapter.api.model.acount_server.account.SendSmsCodeForLoginResponse;
import com.ct.rantu.account.core.model.AccountService.Callback;
import com.network.call.RequestCall;

class SmsCodeCallback implements MasoCallback<SendSmsCodeForLoginResponse> {

    final UCAccountModel model;
    final Callback callback;

    SmsCodeCallback(UCAccountModel model, Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestCall<SendSmsCodeForLoginResponse> call, SendSmsCodeForLoginResponse data) {
        if (data == null || data.result == null) {
            model.callbackFailure(callback, null, -104, null);
        } else {
            // -104 stays when the state is missing; a code is read only from an existing state.
            int resultCode = -104;
            String msg = null;
            if (null != data.result.state) {
                msg = data.result.state.msg;
                resultCode = data.result.state.code;
            }
            if (resultCode == 1) {
                Bundle bundle = new Bundle();
                // The captcha and challenge keys are the same strings CaptchaResponseCallback and
                // LoginPasswordCallback use, so one reader can handle all of these bundles.
                bundle.putString("captcha_id", data.result.data.captchaId);
                bundle.putString("captcha_image", data.result.data.captchaImage);
                bundle.putString("challenge_info", data.result.data.challengeInfo);
                bundle.putInt("challenge_type", data.result.data.challengeType);
                bundle.putString("cmcc_isp", data.result.data.cmccIsp);
                // in_used and challenge_type are stored as ints, so readers must use getInt for
                // them.
                bundle.putInt("in_used", data.result.data.inUsed);
                bundle.putString("telecom_isp", data.result.data.telecomIsp);
                bundle.putString("unicom_isp", data.result.data.unicomIsp);
                bundle.putString("unique_identifier", data.result.data.uniqueIdentifier);
                bundle.putString("up_sms_code", data.result.data.upSmsCode);

                model.callbackSuccess(callback, bundle);
            } else {
                // Failure still passes the captcha id and image, so a challenge sent with the
                // error reaches the caller; without response data the bundle stays empty.
                SendSmsCodeForLoginResponse.ResponseData respData = data.result.data;
                Bundle bundle = new Bundle();
                if (respData != null) {
                    bundle.putString("captcha_id", respData.captchaId);
                    bundle.putString("captcha_image", respData.captchaImage);
                }
                model.callbackFailure(callback, msg, resultCode, bundle);
            }
        }
    }

    @Override
    public void onFailure(RequestCall<SendSmsCodeForLoginResponse> call, NGState state) {
        model.callbackError(callback, state);
    }
}
