/*
 * Posted by PasswordState on MSG_SWITCH_SMS, so the view's onDismissed runs on the UI thread.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

class DismissRunnable implements Runnable {
    final SmsLoginStateMachine state;

    DismissRunnable(SmsLoginStateMachine state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.presenter.getView().onDismissed();
    }
}
