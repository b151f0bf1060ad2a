/*
 * Handles the result of a username and password login. Success forwards the LoginInfo to the
 * presenter's LoginCallback, but only when one is set. Failure passes the message, code and extras
 * straight to the presenter's view.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.LoginInfo;

class PasswordLoginCallback implements AccountService.Callback<LoginInfo, Bundle> {
    final UcLoginPresenter presenter;

    PasswordLoginCallback(UcLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginInfo data) {
        if (presenter.callback != null) {
            presenter.callback.onSuccess(data);
        }
    }

    @Override
    public void onFailure(String msg, int errorCode, Bundle extra) {
        presenter.getView().onError(msg, errorCode, extra);
    }
}
