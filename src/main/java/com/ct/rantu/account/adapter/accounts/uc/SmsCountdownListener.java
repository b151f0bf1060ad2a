/*
 * Shows the SMS resend countdown. Each tick writes the remaining seconds into the get-code
 * button's text through the login_reget_until_secs format string.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import com.ct.rantu.R;
import com.ct.rantu.account.adapter.accounts.uc.login.SmsLoginPresenterImpl;

class SmsCountdownListener implements SmsLoginPresenterImpl.CountdownListener {

    final SMSCodeLoginView view;

    SmsCountdownListener(SMSCodeLoginView view) {
        this.view = view;
    }

    @Override
    public void onTick(long seconds) {
        view.getCodeButton.setText(view.getResources().getString(R.string.login_reget_until_secs, seconds));
    }

}
