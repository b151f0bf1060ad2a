/*
 * Adapts the UC account service result to the app's LoginCallback: success passes the LoginInfo,
 * failure passes only the message and code and drops the Bundle, and a null callback turns both
 * into no-ops.
 */
package com.ct.rantu.account.adapter.accounts;

import android.os.Bundle;

import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.LoginInfo;

class UcLoginCallback implements AccountService.Callback<LoginInfo, Bundle> {
    final LoginCallback callback;

    UcLoginCallback(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        if (callback != null) {
            callback.onSuccess(loginInfo);
        }
        // The state machine stores the info when the callback reports the success to it.
    }

    @Override
    public void onFailure(String errorMsg, int errorCode, Bundle bundle) {
        if (callback != null) {
            callback.onFailed(errorMsg, errorCode);
        }
    }
}
