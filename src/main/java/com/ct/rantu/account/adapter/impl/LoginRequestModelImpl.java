/*
 * Issues the two account-server login calls: auto login with a service ticket, and login with a
 * third-party token. Response handling is left to ServiceTicketCallback and
 * ThirdPartyTokenCallback. Those callbacks hold this object as owner and call back into
 * genderToCode and the callbackSuccess, callbackFailure and callbackError helpers, which forward
 * to the caller's AccountService.Callback and log the outcome.
 */
package com.ct.rantu.account.adapter.impl;

import android.os.Bundle;

import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.call.MasoCall;

import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithServiceTicketResponse;
import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithThirdPartyTokenResponse;
import com.ct.rantu.account.adapter.api.service.acount_server.AccountApi;
import com.ct.rantu.account.core.LoginConstants;
import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.LogDelegate;

/**
 * 此处负责登录相关请求，不做进行登录状态状态改变的相关保存逻辑
 * 参考[{@link AccountService}]
 */
public class LoginRequestModelImpl implements AccountService {

    private static final String TAG = "LoginRequestModelImpl";

    @Override
    public void autoLogin(String clusterCode, String serviceTicket, int action, final AccountService.Callback<Bundle, Bundle> callback) {
        // The last three arguments are fixed as null, 0 and null; only action, clusterCode and
        // serviceTicket come from the caller.
        MasoCall<LoginWithServiceTicketResponse> loginCall = AccountApi.INSTANCE.loginWithServiceTicket(
                action,
                clusterCode,
                serviceTicket,
                null,
                0,
                null
        );

        // A null call is thrown as a RuntimeException on the caller's thread, and in that case
        // callback is never invoked.
        if (loginCall == null) {
            throw new RuntimeException("server type error!");
        } else {
            loginCall.enqueue(new ServiceTicketCallback(this, callback));
        }
    }

    @Override
    public void login(String thirdPartyName, String token, String openId, final AccountService.Callback<LoginInfo, Bundle> callback) {
        MasoCall<LoginWithThirdPartyTokenResponse> loginCall = AccountApi.INSTANCE.loginWithThirdPartyToken(
                thirdPartyName,
                token,
                openId);

        if (loginCall == null) {
            throw new RuntimeException("server type error!");
        } else {
            loginCall.request(new ThirdPartyTokenCallback(this, callback));
        }
    }

    /**
     * Maps a gender tag to the int stored in LoginInfo: male gives 1, female gives 0, and
     * not-specified or any other tag gives -1.
     */
    final int genderToCode(String genderTag) {
        int code;
        if (LoginConstants.AccountConstants.GENDER_MALE.equals(genderTag)) {
            code = 1;
        } else if (LoginConstants.AccountConstants.GENDER_FEMALE.equals(genderTag)) {
            code = 0;
        } else if (LoginConstants.AccountConstants.GENDER_NOT_SPECIFIED.equals(genderTag)) {
            code = -1;
        } else {
            code = -1;
        }
        return code;
    }

    <T, E> void callbackSuccess(final AccountService.Callback<T, E> callback, final T data) {
        // With a null callback, all three helpers do nothing, not even log; when a callback is
        // present, logging happens after it returns.
        if (callback != null) {
            callback.onSuccess(data);

            LogDelegate.info(TAG, "callbackDataSuccess" + data);
        }
    }

    void callbackFailure(final AccountService.Callback callback, NGState errorInfo) {
        if (callback != null) {
            // Message and code come from the network error state, and the third onFailure argument
            // is always null from these helpers.
            callback.onFailure(errorInfo.msg, errorInfo.code, null);

            LogDelegate.error(TAG, "callbackDataError" + errorInfo.msg + ", code:" + errorInfo.code);
        }
    }

    final void callbackError(final AccountService.Callback callback, String errorStr, int errorCode) {
        if (callback != null) {
            callback.onFailure(errorStr, errorCode, null);

            LogDelegate.error(TAG, "callbackDataError" + errorStr + ", code:" + errorCode);
        }
    }
}
