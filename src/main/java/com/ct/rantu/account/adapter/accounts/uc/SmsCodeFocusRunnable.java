/*
 * Moves focus to the first SMS code field when run; SMSCodeLoginView posts it from onDismissed.
 */
package com.ct.rantu.account.adapter.accounts.uc;

class SmsCodeFocusRunnable implements Runnable {
    final SMSCodeLoginView view;

    SmsCodeFocusRunnable(SMSCodeLoginView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.codeInput.focusFirst();
    }
}
