/*
 * Logout listener for the test page: success shows the ast read after logout in green, and failure
 * shows a fixed red message that leaves out the msg and code it receives.
 */
package com.ct.rantu.account.login.fragment;

import android.graphics.Color;

import com.ct.rantu.business.modules.account.AccountSession;

class TestLogoutListener implements AccountSession.LogoutListener {
    final TestAccountFragment fragment;

    TestLogoutListener(TestAccountFragment fragment) {
        this.fragment = fragment;
    }

    public void onLogoutSuccess() {
        fragment.resultView.setTextColor(Color.GREEN);
        fragment.resultView.setText("登出成功！ ast:" + AccountSession.getAst());
    }

    public void onLogoutFailed(String msg, int code) {
        fragment.resultView.setTextColor(Color.RED);
        fragment.resultView.setText("登出失败！");
    }
}
