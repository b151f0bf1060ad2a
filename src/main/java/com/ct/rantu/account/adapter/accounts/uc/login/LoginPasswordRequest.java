/*
 * Second stage of password login. It waits for the security key from
 * UCAccountModel.fetchSecurityKey, encrypts the password with it, and sends the login with the
 * captcha, risk and name fields it was built with. The response goes to a LoginPasswordCallback
 * holding this request, which reads model and callback back from it. A failure to get the key is
 * passed straight to the caller's callback.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;
import android.text.TextUtils;

import cn.ninegame.maso.call.MasoCall;

import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginByPasswordResponse;
import com.ct.rantu.account.adapter.api.service.acount_server.AccountApi;
import com.ct.rantu.account.core.model.AccountService.Callback;

class LoginPasswordRequest implements Callback<String, Bundle> {

    final UCAccountModel model;
    final String password;
    final Callback callback;
    final String captchaCode;
    final String captchaId;
    final String riskChallengeData;
    final int riskChallengeType;
    final String riskDatagram;
    final String name;

    LoginPasswordRequest(UCAccountModel model, String password,
                         Callback callback, String captchaCode, String captchaId, String riskChallengeData,
                         int riskChallengeType, String riskDatagram, String name) {
        this.model = model;
        this.password = password;
        this.callback = callback;
        this.captchaCode = captchaCode;
        this.captchaId = captchaId;
        this.riskChallengeData = riskChallengeData;
        this.riskChallengeType = riskChallengeType;
        this.riskDatagram = riskDatagram;
        this.name = name;
    }

    @Override
    public void onSuccess(String securityKey) {
        String encryptedPwd = EncryptUtil.encrypt(password, securityKey);

        // The request is sent when encryption gives a non-empty string; with an empty result and a
        // callback present, -109 is reported instead.
        if (!TextUtils.isEmpty(encryptedPwd) || callback == null) {
            MasoCall<LoginByPasswordResponse> request = AccountApi.INSTANCE.loginByPassword(captchaCode, captchaId, 1,
                    riskChallengeData, riskChallengeType, riskDatagram, name, encryptedPwd);
            // A null call from AccountApi throws rather than reporting through the callback.
            if (null == request) {
                throw new RuntimeException("server type error!");
            }

            request.asyncEnqueue(new LoginPasswordCallback(this));
        } else {
            callback.onFailure(null, -109, null);
        }
    }

    @Override
    public void onFailure(String msg, int resultCode, Bundle bundle) {
        // Key-fetch failures keep their message, code and bundle unchanged.
        callback.onFailure(msg, resultCode, bundle);
    }
}
