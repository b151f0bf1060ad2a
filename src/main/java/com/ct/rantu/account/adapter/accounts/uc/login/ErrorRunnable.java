/*
 * Carries the message, code and extra data from InitState's MSG_ERROR handling to the UI thread,
 * and passes them unchanged to the view's onError.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

class ErrorRunnable implements Runnable {
    final SmsLoginStateMachine state;
    final String errorMessage;
    final int errorCode;
    final Bundle errorData;

    ErrorRunnable(SmsLoginStateMachine state, String errorMessage, int errorCode, Bundle errorData) {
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
