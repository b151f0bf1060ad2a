/*
 * Maps the result of sending an SMS code onto the state machine. Success sends MSG_SWITCH_SMS and
 * drops the returned bundle. Failure sends MSG_ERROR with the message, code and extras packed into
 * the message data.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;
import android.os.Message;

import com.ct.rantu.account.core.model.AccountService;

class SmsSendCallback implements AccountService.Callback<Bundle, Bundle> {

    final SmsLoginStateMachine stateMachine;

    SmsSendCallback(SmsLoginStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void onSuccess(Bundle data) {
        stateMachine.sendMessage(SmsLoginStateMachine.MSG_SWITCH_SMS);
    }

    @Override
    public void onFailure(String msg, int errorCode, Bundle extra) {
        Message message = stateMachine.obtainMessage(SmsLoginStateMachine.MSG_ERROR);
        Bundle bundle = new Bundle();
        // These keys match the ones MainState and InitState read when handling MSG_ERROR.
        bundle.putString("errorMessage", msg);
        bundle.putInt("errorCode", errorCode);
        bundle.putBundle("errorData", extra);
        message.setData(bundle);
        stateMachine.sendMessage(message);
    }
}
