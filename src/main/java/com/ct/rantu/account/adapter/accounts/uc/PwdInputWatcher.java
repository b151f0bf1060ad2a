/*
 * On any text change, this rereads both fields of its PwdLoginView, so one instance can be
 * attached to either field.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the login button only while both the account and the password fields hold text.
 */
class PwdInputWatcher implements TextWatcher {

    final PwdLoginView view;

    PwdInputWatcher(PwdLoginView view) {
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
        // Because of trim, whitespace-only input counts as empty, so a blank account or password
        // keeps the button disabled.
        boolean hasAccount = view.accountInput.getText().toString().trim().length() > 0;
        boolean hasPwd = view.pwdInput.getText().toString().trim().length() > 0;
        view.loginButton.setEnabled(hasAccount && hasPwd);
    }
}
