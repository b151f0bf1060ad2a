/*
 * Turns the server's reply to a service-ticket login into a result for the caller's
 * AccountService.Callback, using the owning LoginRequestModelImpl's helpers. A reply with a result
 * and business code 1 becomes a Bundle holding cluster code, service ticket and ucid. Other codes
 * and empty replies become errors, and transport failures go through callbackFailure.
 */
package com.ct.rantu.account.adapter.impl;

import android.os.Bundle;

import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.call.MasoCallback;

import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithServiceTicketResponse;
import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.util.LogDelegate;
import com.network.call.RequestCall;

class ServiceTicketCallback implements MasoCallback<LoginWithServiceTicketResponse> {

    final LoginRequestModelImpl owner;
    final AccountService.Callback callback;

    ServiceTicketCallback(LoginRequestModelImpl owner, AccountService.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestCall<LoginWithServiceTicketResponse> call, LoginWithServiceTicketResponse loginWithServiceTicketResponse) {
        if (loginWithServiceTicketResponse != null && loginWithServiceTicketResponse.result != null) {

            int bizCode;
            String bizMsg = null;
            // A result with no state counts as success: bizCode defaults to 1 and bizMsg stays
            // null.
            if (loginWithServiceTicketResponse.result.state != null) {
                bizCode = loginWithServiceTicketResponse.result.state.code;
                bizMsg = loginWithServiceTicketResponse.result.state.msg;
            } else {
                bizCode = 1;
            }

            // Logs the outer response code next to the business code; when there is no state, the
            // log shows "200, null".
            LogDelegate.info("LoginRequestModelImpl", "stAutoLogin onResponse" + ", maga code:" + loginWithServiceTicketResponse.code
                    + ", biz code:" + (loginWithServiceTicketResponse.result.state != null ? loginWithServiceTicketResponse.result.state.code + ", msg:" + loginWithServiceTicketResponse.result.state.msg : "200, null"));

            if (bizCode == 1) {
                Bundle bundle = new Bundle();
                // These three keys make up the whole success payload, and ucid is stored as a
                // long.
                bundle.putString("cluster_code", loginWithServiceTicketResponse.result.data.clusterCode);
                bundle.putString("service_ticket", loginWithServiceTicketResponse.result.data.serviceTicket);
                bundle.putLong("ucid", loginWithServiceTicketResponse.result.data.ucid);
                owner.callbackSuccess(callback, bundle);
            } else {
                // For example, state code 5 with message m reaches the caller as onFailure(m, 5,
                // null).
                owner.callbackError(callback, bizMsg, bizCode);
            }
        } else {
            // A null response or a null result is reported with a null message and code -104.
            owner.callbackError(callback, null, -104);
        }
    }

    @Override
    public void onFailure(RequestCall<LoginWithServiceTicketResponse> call, NGState errorInfo) {

        // NGState supplies the message and code, and the callback's third argument is null.
        owner.callbackFailure(callback, errorInfo);
    }
}
