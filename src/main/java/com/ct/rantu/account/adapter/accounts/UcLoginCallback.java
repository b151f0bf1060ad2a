package com.ct.rantu.account.adapter.accounts;

import android.os.Bundle;

import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.LoginInfo;

/**
 * Bridges the account service result to a LoginCallback.
 */
class UcLoginCallback implements AccountService.Callback<LoginInfo, Bundle> {
    final LoginCallback callback;
    final UserNameAccountProvider ucAccount;

    UcLoginCallback(UserNameAccountProvider ucAccount, LoginCallback callback) {
        this.ucAccount = ucAccount;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        if (callback != null) {
            callback.onSuccess(loginInfo);
        }
        // Updated even when no callback was given; the callback is notified first, so it must not
        // expect the model to hold the new info yet.
        LoginEngine.getLoginModel().setLoginInfo(loginInfo);
    }

    @Override
    public void onFailure(String errorMsg, int errorCode, Bundle bundle) {
        if (callback != null) {
            callback.onFailed(errorMsg, errorCode);
        }
    }
}
