/*
 * Moves focus to a field's previous field when run; MultiEditText posts it after a delete key.
 */
package com.ct.rantu.account.adapter.accounts.uc.widget;

class FocusPreviousRunnable implements Runnable {

    final MultiEditText text;

    FocusPreviousRunnable(MultiEditText text) {
        this.text = text;
    }

    @Override
    public void run() {
        text.previousField.requestFocus();
    }
}
