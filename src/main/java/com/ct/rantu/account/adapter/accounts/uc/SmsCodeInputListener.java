package com.ct.rantu.account.adapter.accounts.uc;

import android.os.Bundle;

import com.ct.rantu.account.adapter.accounts.uc.widget.MultiEditLayout;

class SmsCodeInputListener implements MultiEditLayout.EditCompleteListener {

    final SMSCodeLoginView view;

    SmsCodeInputListener(SMSCodeLoginView view) {
        this.view = view;
    }

    @Override
    public void onComplete(String text) {
        String phoneStr = view.phoneInput.getText().toString().trim();
        // Login is attempted only when the trimmed phone field holds exactly PHONE_LENGTH characters;
        // otherwise the completed code is dropped without notice.
        if (phoneStr.length() == SMSCodeLoginView.PHONE_LENGTH) {
            Bundle params = new Bundle();
            params.putString("mobile", phoneStr);
            params.putString("sms_code", text);
            view.presenter.loginWithBundle(params);
        }
    }

}
