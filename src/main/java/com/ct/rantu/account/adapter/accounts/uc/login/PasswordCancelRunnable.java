/*
 * Posted by PasswordState on MSG_LOGIN_FAILED, so the view's onCancel runs on the UI thread.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

class PasswordCancelRunnable implements Runnable {
    final SmsLoginStateMachine state;

    PasswordCancelRunnable(SmsLoginStateMachine state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.presenter.getView().onCancel();
    }
}
