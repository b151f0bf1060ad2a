/*
 * Countdown that reports whole remaining seconds to an optional listener on each tick. When time
 * runs out, it sends MSG_EXIT to the presenter's state machine.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.CountDownTimer;

class SmsCountdownTimer extends CountDownTimer {
    final SmsLoginPresenterImpl presenter;
    final SmsLoginPresenterImpl.CountdownListener listener;

    SmsCountdownTimer(SmsLoginPresenterImpl presenter, long countdownMillis, long interval, SmsLoginPresenterImpl.CountdownListener callback) {
        super(countdownMillis, interval);
        this.presenter = presenter;
        this.listener = callback;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        if (listener != null) {
            // Integer division rounds down, so 59999 ms reports 59.
            long seconds = millisUntilFinished / 1000;
            listener.onTick(seconds);
        }
    }

    @Override
    public void onFinish() {
        presenter.stateMachine.sendMessage(SmsLoginStateMachine.MSG_EXIT);
    }
}
