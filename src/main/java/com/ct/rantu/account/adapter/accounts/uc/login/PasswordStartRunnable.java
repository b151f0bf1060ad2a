/*
 * Posted by PasswordState.onEnter, so the view's onPasswordLoginStart runs on the UI thread.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

class PasswordStartRunnable implements Runnable {
    final SmsLoginStateMachine state;

    PasswordStartRunnable(SmsLoginStateMachine state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.presenter.getView().onPasswordLoginStart();
    }
}
