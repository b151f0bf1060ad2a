/*
 * Login listener for the test page's login button; it writes each outcome into the fragment's
 * result view.
 */
package com.ct.rantu.account.login.fragment;

import android.graphics.Color;

import com.ct.rantu.business.modules.account.AccountSession;

class TestLoginListener implements AccountSession.LoginListener {
    final TestAccountFragment fragment;

    TestLoginListener(TestAccountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Success shows ucid, service ticket, new account flag, cluster and account type in green, one
     * per line.
     */
    public void onLoginSuccess(com.ct.rantu.business.modules.account.model.AccountInfo accountData) {
        fragment.resultView.setTextColor(Color.GREEN);
        fragment.resultView.setText("登录成功！\n ucid:" + accountData.ucid + "\n ST:" + accountData.serviceTicket + "\n 是否新帐号：" + accountData.isNewAccount + "\n CLUSTER:" + accountData.cluster + "\n accountType:" + accountData.accountType);
    }

    /**
     * Any code other than CODE_LOGIN_CANCELLED is shown in red with its message and code.
     */
    public void onLoginFailed(String msg, int code) {
        // A cancelled login is shown as a user cancel rather than a failure.
        if (code == AccountSession.CODE_LOGIN_CANCELLED) {
            fragment.resultView.setTextColor(Color.BLUE);
            fragment.resultView.setText("用户取消登录");
        } else {
            fragment.resultView.setTextColor(Color.RED);
            fragment.resultView.setText("登录失败！\n 错误信息：" + msg + "\n 错误码：" + code);
        }
    }
}
