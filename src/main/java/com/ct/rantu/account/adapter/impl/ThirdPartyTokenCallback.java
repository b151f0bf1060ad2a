/*
 * Turns the server's reply to a third-party token login into a LoginInfo for the caller's
 * AccountService.Callback, using the owning LoginRequestModelImpl's helpers. Business code 1, or a
 * result without state, means success. Any other code is passed on as an error with the server's
 * message, an empty reply becomes error -104, and a transport failure goes through
 * callbackFailure.
 */
package com.ct.rantu.account.adapter.impl;

import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.call.MasoCallback;

import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithThirdPartyTokenResponse;
import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.LogDelegate;
import com.network.call.RequestCall;

class ThirdPartyTokenCallback implements MasoCallback<LoginWithThirdPartyTokenResponse> {

    final LoginRequestModelImpl owner;
    final AccountService.Callback callback;

    ThirdPartyTokenCallback(LoginRequestModelImpl owner, AccountService.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestCall<LoginWithThirdPartyTokenResponse> call, LoginWithThirdPartyTokenResponse loginWithThirdPartyTokenResponse) {
        if (loginWithThirdPartyTokenResponse != null && loginWithThirdPartyTokenResponse.result != null) {

            int code;
            String errMsg = null;
            // As in the service-ticket flow, a missing state is read as success with a null
            // message.
            if (loginWithThirdPartyTokenResponse.result.state != null) {
                code = loginWithThirdPartyTokenResponse.result.state.code;
                errMsg = loginWithThirdPartyTokenResponse.result.state.msg;
            } else {
                code = 1;
            }

            if (code == 1) {
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.clusterCode = loginWithThirdPartyTokenResponse.result.data.clusterCode;
                loginInfo.serviceTicket = loginWithThirdPartyTokenResponse.result.data.serviceTicket;
                loginInfo.ucid = loginWithThirdPartyTokenResponse.result.data.ucid;
                // The server sends isNewAccount as a number, and only exactly 1 means true, so 0
                // and 2 both give false.
                loginInfo.isNewAccount = loginWithThirdPartyTokenResponse.result.data.isNewAccount == 1;
                loginInfo.thirdPartyAvatarUri = loginWithThirdPartyTokenResponse.result.data.thirdPartyAvatarUri;
                // genderToCode turns the gender tag into an int: a female tag gives 0, an
                // unrecognised tag gives -1.
                loginInfo.thirdPartyGender = owner.genderToCode(loginWithThirdPartyTokenResponse.result.data.thirdPartyGender);
                loginInfo.thirdPartyNickName = loginWithThirdPartyTokenResponse.result.data.thirdPartyNickName;
                loginInfo.thirdPartyUid = loginWithThirdPartyTokenResponse.result.data.thirdPartyUid;

                LogDelegate.info("LoginRequestModelImpl", "loginWithThirdPartyToken get loginInfo:"
                        + loginInfo.toString());
                // The success payload here is the LoginInfo itself, not a Bundle as in autoLogin.
                owner.callbackSuccess(callback, loginInfo);
            } else {
                owner.callbackError(callback, errMsg, code);
            }
        } else {
            // A null response or a null result reaches the caller as onFailure(null, -104, null).
            owner.callbackError(callback, null, -104);
        }
    }

    @Override
    public void onFailure(RequestCall<LoginWithThirdPartyTokenResponse> call, NGState errorInfo) {
        // NGState supplies the message and code, and the callback's third argument is null.
        owner.callbackFailure(callback, errorInfo);
    }
}
