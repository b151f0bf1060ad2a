/*
 * Builds failing replies by hand and feeds them straight to the onResponse of SmsCodeCallback,
 * LoginPasswordCallback and SecurityKeyCallback, each time with a caller that records its outcome
 * as a string. The list is compared as a whole, so each callback must report exactly one failure,
 * in call order, and no success.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;

import cn.ninegame.maso.base.model.NGState;

import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginByPasswordResponse;
import com.ct.rantu.account.adapter.api.model.acount_server.account.SendSmsCodeForLoginResponse;
import com.ct.rantu.account.core.model.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Server replies that fail without a data section, or come without a result, reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class FailureReplyTest {

    /**
     * Outcomes are recorded in arrival order, so the test also checks the sequence of reports.
     */
    private final List<String> told = new ArrayList<>();

    private final AccountService.Callback<Object, Bundle> caller = new AccountService.Callback<Object, Bundle>() {
        @Override
        public void onSuccess(Object successInfo) {
            told.add("success");
        }

        @Override
        public void onFailure(String errorMsg, int errorCode, Bundle errorInfo) {
            // Formats a failure as its code and message: state 5 "busy" becomes "failure 5 busy".
            told.add("failure " + errorCode + " " + errorMsg);
        }
    };

    @Test
    public void failuresWithoutDataAreReported() {
        UCAccountModel model = new UCAccountModel();
        SendSmsCodeForLoginResponse sms = new SendSmsCodeForLoginResponse();
        // The reply carries a failing state and no data section.
        sms.result.state = new NGState(5, "busy");
        new SmsCodeCallback(model, caller).onResponse(null, sms);

        LoginByPasswordResponse password = new LoginByPasswordResponse();
        password.result.state = new NGState(6, "locked");
        new LoginPasswordCallback(new LoginPasswordRequest(model, "pw", caller, "alice", null, null, 0, null, null))
                .onResponse(null, password);

        // A null reply yields code -104 with a null message, which string concatenation renders as
        // "failure -104 null".
        new SecurityKeyCallback(model, caller).onResponse(null, null);

        assertEquals(Arrays.asList("failure 5 busy", "failure 6 locked", "failure -104 null"), told);
    }
}
