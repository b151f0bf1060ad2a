package com.ct.rantu.account.adapter.accounts.uc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables "get code" only while the phone field holds a full number and no request is in flight.
 */
class PhoneInputWatcher implements TextWatcher {

    final SMSCodeLoginView view;

    PhoneInputWatcher(SMSCodeLoginView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces around the number are trimmed first. Only the exact length enables the button;
        // shorter or longer input disables it.
        boolean full = s.toString().trim().length() == SMSCodeLoginView.PHONE_LENGTH;
        // requesting is read only when the text changes, so the end of a request does not
        // re-enable the button here.
        view.getCodeButton.setEnabled(full && !view.requesting);
    }
}
