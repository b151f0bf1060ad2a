/*
 * Turns an SMS-code login result into state machine messages. Success sends MSG_LOGIN_RESULT with
 * the LoginInfo as its object. Failure sends a bare MSG_LOGIN_FAILED and drops the message, code
 * and extras.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.LoginInfo;

class SmsCodeLoginCallback implements AccountService.Callback<LoginInfo, Bundle> {
    final SmsLoginStateMachine state;

    SmsCodeLoginCallback(SmsLoginStateMachine state) {
        this.state = state;
    }

    @Override
    public void onSuccess(LoginInfo data) {
        state.sendMessage(SmsLoginStateMachine.MSG_LOGIN_RESULT, data);
    }

    @Override
    public void onFailure(String msg, int errorCode, Bundle extra) {
        state.sendMessage(SmsLoginStateMachine.MSG_LOGIN_FAILED);
    }
}
