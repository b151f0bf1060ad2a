/*
 * Handles the SMS-code login response and reports through UCAccountModel's helpers. With state
 * code 1 it builds a LoginInfo of type uc from the cluster code, service ticket, ucid and
 * new-account flag. Any other code fails with the server message and a null bundle. A missing
 * response, result or state reports -104, and transport failures go to callbackError.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.call.MasoCallback;

import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithSmsCodeResponse;
import com.ct.rantu.account.core.model.AccountService.Callback;
import com.ct.rantu.account.core.model.LoginInfo;
import com.network.call.RequestCall;

class LoginSmsCallback implements MasoCallback<LoginWithSmsCodeResponse> {

    final UCAccountModel model;
    final Callback callback;

    LoginSmsCallback(UCAccountModel model, Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestCall<LoginWithSmsCodeResponse> call, LoginWithSmsCodeResponse data) {
        if (data == null || data.result == null) {
            model.callbackFailure(callback, null, -104, null);
        } else {
            int resultCode = -104;
            String msg = null;
            if (null != data.result.state) {
                msg = data.result.state.msg;
                resultCode = data.result.state.code;
            }
            if (resultCode == 1) {
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.clusterCode = data.result.data.clusterCode;
                // isNewAccount arrives as an int; only exactly 1 counts as new, so 0 or 2 both
                // give false.
                loginInfo.isNewAccount = (data.result.data.isNewAccount == 1);
                loginInfo.serviceTicket = data.result.data.serviceTicket;
                loginInfo.ucid = data.result.data.ucid;
                loginInfo.accountType = "uc";
                model.callbackSuccess(callback, loginInfo);
            } else {
                // Unlike password login, no captcha or challenge fields are returned here.
                model.callbackFailure(callback, msg, resultCode, null);
            }
        }
    }

    @Override
    public void onFailure(RequestCall<LoginWithSmsCodeResponse> call, NGState state) {
        model.callbackError(callback, state);
    }
}
