/*
 * Handles the password-login response for a LoginPasswordRequest and reports through that
 * request's model and callback. State code 1 builds a LoginInfo of type uc from the cluster code,
 * service ticket and ucid. A missing response or result reports -104, any other code passes on
 * with the server message and a bundle of captcha and challenge fields, and transport failures go
 * to callbackError.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.call.MasoCallback;

import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginByPasswordResponse;
import com.ct.rantu.account.core.model.LoginInfo;
import com.network.call.RequestCall;

class LoginPasswordCallback implements MasoCallback<LoginByPasswordResponse> {

    final LoginPasswordRequest request;

    LoginPasswordCallback(LoginPasswordRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(RequestCall<LoginByPasswordResponse> call, LoginByPasswordResponse data) {
        if (data == null || data.result == null) {
            request.model.callbackFailure(request.callback, null, -104, null);
        } else {
            // -104 stays when the result has no state, so a stateless result counts as a failure.
            int resultCode = -104;
            String msg = null;
            if (null != data.result.state) {
                msg = data.result.state.msg;
                resultCode = data.result.state.code;
            }
            if (resultCode == 1) {
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.clusterCode = data.result.data.clusterCode;
                loginInfo.serviceTicket = data.result.data.serviceTicket;
                loginInfo.ucid = data.result.data.ucid;
                // Every login completed through this callback is marked as account type uc.
                loginInfo.accountType = "uc";
                request.model.callbackSuccess(request.callback, loginInfo);
            } else {
                // On any failure code the captcha and challenge fields of the response data, when
                // present, go back so the caller can retry.
                Bundle bundle = new Bundle();
                // Without response data the failure bundle is empty, not null.
                if (data.result.data != null) {
                    bundle.putString("captcha_id", data.result.data.captchaId);
                    bundle.putString("captcha_image", data.result.data.captchaImage);
                    bundle.putString("challenge_info", data.result.data.challengeInfo);
                    bundle.putInt("challenge_type", data.result.data.challengeType);
                }
                request.model.callbackFailure(request.callback, msg, resultCode, bundle);
            }
        }
    }

    @Override
    public void onFailure(RequestCall<LoginByPasswordResponse> call, NGState state) {
        request.model.callbackError(request.callback, state);
    }
}
