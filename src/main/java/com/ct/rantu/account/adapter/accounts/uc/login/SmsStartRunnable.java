/*
 * Posted by SmsCodeState.onEnter, so the view's onSmsCodeStart runs on the UI thread.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

class SmsStartRunnable implements Runnable {
    final SmsLoginStateMachine state;

    SmsStartRunnable(SmsLoginStateMachine state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.presenter.getView().onSmsCodeStart();
    }
}
