/*
 * Queues SMS-code requests and verifications as messages on a SmsCodeHandler and runs a countdown
 * timer for resending codes. A request goes to the handler as message 1 with a bundle of the
 * mobile number and captcha fields. A verification goes as message 2 with the caller's own bundle.
 * The handler is created and started in the constructor with this presenter and the login
 * callback.
 */
package com.ct.rantu.account.adapter.accounts.uc.component;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import com.ct.rantu.account.core.ILoginCallback;

import java.util.ArrayList;
import java.util.List;

public final class SMSCodeLoginPresenter extends UCLoginPresenter implements SMSCodeLoginContract.IPresenter {
    private CountDownTimer countDownTimer;
    SMSCodeLoginContract.IView view;
    private List<OnCountDownListener> countDownListeners = new ArrayList<>();
    SmsCodeHandler smsHandler;

    public interface OnCountDownListener {
        void onCountDownTick(long millisUntilFinished);
    }

    public SMSCodeLoginPresenter(SMSCodeLoginContract.IView view, ILoginCallback loginCallback) {
        this.view = view;
        // smsHandler is null in a new instance, so each presenter creates and starts its own
        // handler before any request can be queued on it.
        if (this.smsHandler == null) {
            this.smsHandler = new SmsCodeHandler("sms_code_login", this, loginCallback);
            this.smsHandler.start();
        }
    }

    @Override // com.ct.rantu.account.adapter.accounts.uc.component.SMSCodeLoginContract.IPresenter
    public final void getSMSCode(String phoneNum, String captchaCode, String captachaID, String phoneIntel, int smsCodeUsage, String requestFrom) {
        Message obtainMessage = this.smsHandler.obtainMessage(1);
        Bundle data = new Bundle();
        data.putString("mobile", phoneNum);
        data.putString("captcha_code", captchaCode);
        data.putString("captcha_id", captachaID);
        obtainMessage.setData(data);
        this.smsHandler.sendMessage(obtainMessage);
    }

    @Override // com.ct.rantu.account.adapter.accounts.uc.component.SMSCodeLoginContract.IPresenter
    public final void verifySMSCode(Bundle params) {
        Message obtainMessage = this.smsHandler.obtainMessage(2);
        obtainMessage.setData(params);
        this.smsHandler.sendMessage(obtainMessage);
    }

    @Override // com.ct.rantu.account.adapter.accounts.uc.component.SMSCodeLoginContract.IPresenter
    public final void startCountDown(OnCountDownListener listener) {
        // The timer is created on the first call only, so a later call restarts it with the first
        // listener and the new listener is not used.
        if (this.countDownTimer == null) {
            this.countDownTimer = new SmsCountDownTimer(this, listener);
        }
        this.countDownTimer.start();
    }

    @Override // com.ct.rantu.account.adapter.accounts.uc.component.SMSCodeLoginContract.IPresenter
    public final void stop() {
        // Does nothing if startCountDown was never called; smsHandler is not touched here.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }
}
