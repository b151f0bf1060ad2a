/*
 * Posted by ResultState.onEnter, so the view's onResultShown runs on the UI thread.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

class ResultShownRunnable implements Runnable {
    final SmsLoginStateMachine state;

    ResultShownRunnable(SmsLoginStateMachine state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.presenter.getView().onResultShown();
    }
}
