/*
 * Presenter for SMS-code login that turns view requests into messages for its own
 * SmsLoginStateMachine and owns the countdown timer. Requesting a code posts MSG_SEND_CODE with
 * mobile and captcha fields. Logging in posts MSG_SWITCH_PASSWORD with the caller's bundle. When
 * the timer finishes, it sends MSG_EXIT, so which of these take effect depends on the machine's
 * current state.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信登陆Presenter.
 *
 */
public class SmsLoginPresenterImpl extends LoginPresenter implements SmsLoginContract.SmsLoginPresenter {
    /**
     * 60000 ms in total, ticking every 1000 ms.
     */
    private static final int COUNTDOWN_MILLIS = 1000 * 60;
    private static final int COUNTDOWN_INTERVAL = 1000;

    private SmsLoginContract.SmsLoginView view;
    private CountDownTimer timer;
    private List<CountdownListener> countdownListeners = new ArrayList<>();
    SmsLoginStateMachine stateMachine;

    public SmsLoginPresenterImpl(SmsLoginContract.SmsLoginView view, com.ct.rantu.account.core.LoginCallback callback) {
        this.view = view;
        // Each presenter builds and starts its own machine, which begins in InitState.
        if (stateMachine == null) {
            stateMachine = new SmsLoginStateMachine("sms_code_login", this, callback);
            stateMachine.start();
        }
    }


    public interface CountdownListener {
        void onTick(long seconds);
    }

    public SmsLoginContract.SmsLoginView getView() {
        return view;
    }

    @Override
    public void requestSmsCode(String mobile, String captchaCode, String captchaId, String riskDatagram, int riskChallengeType, String riskChallengeData) {
        // Keys must match those read by requestSmsCode.
        Message message = stateMachine.obtainMessage(SmsLoginStateMachine.MSG_SEND_CODE);
        // The risk arguments are not put in the bundle; only the mobile and captcha fields reach
        // the state machine.
        Bundle data = new Bundle();
        data.putString("mobile", mobile);
        data.putString("captcha_code", captchaCode);
        data.putString("captcha_id", captchaId);
        message.setData(data);
        stateMachine.sendMessage(message);
    }

    @Override
    public void loginWithBundle(Bundle bundle) {
        // The caller's bundle is passed as is, and the machine reads "mobile" and "sms_code" from
        // it only when SmsCodeState handles the message.
        Message message = stateMachine.obtainMessage(SmsLoginStateMachine.MSG_SWITCH_PASSWORD);
        message.setData(bundle);
        stateMachine.sendMessage(message);
    }

    @Override
    public void startCountdown(CountdownListener callback) {
        // The timer is created once, with the first listener; later calls restart that same timer,
        // which keeps the first listener.
        if (timer == null) {
            timer = new SmsCountdownTimer(this, COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL, callback);
        }

        timer.start();
    }

    @Override
    public void cancelCountdown() {
        // Does nothing if no countdown was ever started.
        if (timer != null) timer.cancel();
    }
}
