/*
 * Posted to the UI thread by MainState.onEnter, so the view's onCaptchaStart runs there.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

class CaptchaStartRunnable implements Runnable {
    final SmsLoginStateMachine state;

    CaptchaStartRunnable(SmsLoginStateMachine state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.presenter.getView().onCaptchaStart();
    }
}
