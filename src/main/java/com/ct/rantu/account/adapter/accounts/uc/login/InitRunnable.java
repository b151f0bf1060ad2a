/*
 * Posted by InitState.onEnter, so the view's onStart runs on the UI thread.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

class InitRunnable implements Runnable {
    final SmsLoginStateMachine state;

    InitRunnable(SmsLoginStateMachine state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.presenter.getView().onStart();
    }
}
