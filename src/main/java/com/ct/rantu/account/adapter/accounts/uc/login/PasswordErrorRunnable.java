/*
 * Carries the message, code and extra data that MainState unpacks from an MSG_ERROR bundle to the
 * UI thread, and passes them unchanged to the view's onError.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

class PasswordErrorRunnable implements Runnable {
    final String errorMessage;
    final int errorCode;
    final Bundle errorData;
    final SmsLoginStateMachine state;

    PasswordErrorRunnable(SmsLoginStateMachine state, String errorMessage, int errorCode, Bundle errorData) {
        this.state = state;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.errorData = errorData;
    }

    @Override
    public void run() {
        state.presenter.getView().onError(errorMessage, errorCode, errorData);
    }
}
