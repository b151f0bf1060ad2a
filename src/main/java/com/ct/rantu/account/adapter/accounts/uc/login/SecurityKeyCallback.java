/*
 * Handles the security-key response that password login needs. A non-empty key is cached in the
 * model's securityKey, so later fetchSecurityKey calls skip the request, and is then passed to the
 * callback. A missing or empty key fails with the server's message and code, or -104 when there is
 * no state.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.text.TextUtils;

import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.call.MasoCallback;

import com.ct.rantu.account.adapter.api.model.acount_server.config.GetSecurityKeyResponse;
import com.ct.rantu.account.core.model.AccountService.Callback;
import com.network.call.RequestCall;

class SecurityKeyCallback implements MasoCallback<GetSecurityKeyResponse> {

    final UCAccountModel model;
    final Callback callback;

    SecurityKeyCallback(UCAccountModel model, Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestCall<GetSecurityKeyResponse> call, GetSecurityKeyResponse data) {
        if (data != null && data.result != null) {
            final GetSecurityKeyResponse.ResponseData respData = data.result.data;
            if (respData == null || TextUtils.isEmpty(respData.securityKey)) {
                String msg = null;
                NGState state = data.result.state;
                int resultCode = -104;
                if (state != null) {
                    msg = state.msg;
                    resultCode = state.code;
                }
                // This calls the callback directly, not through model.callbackFailure, so the
                // callback must not be null.
                callback.onFailure(msg, resultCode, null);
            } else {
                // The key is cached before onSuccess, so the login started there and any later
                // call can reuse it.
                model.securityKey = respData.securityKey;
                callback.onSuccess(model.securityKey);
            }
        } else {
            callback.onFailure(null, -104, null);
        }
    }

    @Override
    public void onFailure(RequestCall<GetSecurityKeyResponse> call, NGState state) {
        model.callbackError(callback, state);
    }

}
