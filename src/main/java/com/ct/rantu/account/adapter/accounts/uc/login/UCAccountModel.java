/*
 * Issues the account-server calls behind UC login (captcha, SMS code, SMS login and password
 * login) and reports their results through AccountService.Callback. Each call takes a MasoCall
 * from AccountApi, AuthApi or ConfigApi, throws if it is null, and enqueues a response callback
 * that calls back through callbackSuccess, callbackFailure or callbackError. Password login runs
 * in two stages: fetchSecurityKey supplies the key, from the securityKey cache or from a request
 * whose handler fills that cache, and LoginPasswordRequest then encrypts the password and sends
 * it. Captcha and key requests use asyncEnqueue, while both SMS requests use enqueue.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;
import android.text.TextUtils;

import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.call.MasoCall;

import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithSmsCodeResponse;
import com.ct.rantu.account.adapter.api.model.acount_server.account.SendSmsCodeForLoginResponse;
import com.ct.rantu.account.adapter.api.model.acount_server.auth.GetAegisCaptchaResponse;
import com.ct.rantu.account.adapter.api.model.acount_server.config.GetSecurityKeyResponse;
import com.ct.rantu.account.adapter.api.service.acount_server.AccountApi;
import com.ct.rantu.account.adapter.api.service.acount_server.AuthApi;
import com.ct.rantu.account.adapter.api.service.acount_server.ConfigApi;
import com.ct.rantu.account.core.model.AccountService.Callback;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.LogDelegate;

public class UCAccountModel {

    private static final String TAG = "UCAccountModel";

    /**
     * Set by SecurityKeyCallback; once set, every later password login on this model reuses it
     * without a request.
     */
    String securityKey;

    /**
     * 获取验证码
     */
    public void getCaptcha(final Callback<Bundle, Bundle> callback) {
        MasoCall<GetAegisCaptchaResponse> request = AuthApi.INSTANCE.getAegisCaptcha();
        if (null == request) {
            throw new RuntimeException("server type error!");
        }
        request.asyncEnqueue(new CaptchaResponseCallback(this, callback));
    }

    public void sendSmsCodeForLogin(String mobile, String captchaCode, String captchaId, String riskDatagram, int riskChallengeType, String riskChallengeData, final Callback<Bundle, Bundle> callback) {
        // send request
        MasoCall<SendSmsCodeForLoginResponse> request = AccountApi.INSTANCE.sendSmsCodeForLogin(mobile, captchaCode, captchaId, riskDatagram, riskChallengeType, riskChallengeData);
        if (request == null) {
            throw new RuntimeException("server type error!");
        }

        request.enqueue(new SmsCodeCallback(this, callback));
    }

    public void loginWithSmsCode(String mobile, String smsCode, String password, int encrypt, final Callback<LoginInfo, Bundle> callback) {
        // send request
        MasoCall<LoginWithSmsCodeResponse> request = AccountApi.INSTANCE.loginWithSmsCode(mobile, smsCode, password, encrypt);
        if (request == null) {
            throw new RuntimeException("server type error!");
        }

        request.enqueue(new LoginSmsCallback(this, callback));
    }

    public void loginWithPassword(String captchaCode, String captchaId, String riskChallengeData, int riskChallengeType, String riskDatagram
            , String name, String password, final Callback<LoginInfo, Bundle> callback) {

        // An empty password fails at once with -107 and makes no request; with a null callback
        // nothing is reported.
        if (TextUtils.isEmpty(password)) {

            if (callback != null) {
                callback.onFailure(null, -107, null);
            }

        } else {
            LoginPasswordRequest request = new LoginPasswordRequest(this, password,
                    callback, captchaCode, captchaId, riskChallengeData, riskChallengeType, riskDatagram, name);
            // The request object is both the key callback and the holder of the login arguments.
            fetchSecurityKey(request);
        }

    }

    private void fetchSecurityKey(final Callback<String, Bundle> callback) {
        // A cached key answers synchronously, so LoginPasswordRequest.onSuccess runs on the
        // caller's thread; otherwise it runs when the key response arrives.
        if (!TextUtils.isEmpty(securityKey)) {
            callback.onSuccess(securityKey);
        } else {
            MasoCall<GetSecurityKeyResponse> request = ConfigApi.INSTANCE.getSecurityKey();
            if (null == request) {
                throw new RuntimeException("server type error!");
            }

            request.asyncEnqueue(new SecurityKeyCallback(this, callback));
        }
    }

    <S, E> void callbackSuccess(Callback<S, E> callback, S data) {
        // All three helpers skip null callbacks, and each logs only after the callback has
        // returned.
        if (callback != null) {
            callback.onSuccess(data);
            LogDelegate.info(TAG, "callbackDataSuccess" + data);
        }
    }

    void callbackError(Callback callback, NGState state) {
        if (callback != null) {
            // state must not be null here, since its msg and code are read.
            callback.onFailure(state.msg, state.code, null);
            LogDelegate.error(TAG, "callbackDataError" + state.msg + ", code:" + state.code);
        }
    }

    final void callbackFailure(Callback callback, String msg, int resultCode, Bundle bundle) {
        if (callback != null) {
            // The bundle may be null, as for an SMS login failure, or may carry captcha and
            // challenge fields.
            callback.onFailure(msg, resultCode, bundle);
            LogDelegate.error(TAG, "callbackDataError" + msg + ", code:" + resultCode);
        }
    }
}
