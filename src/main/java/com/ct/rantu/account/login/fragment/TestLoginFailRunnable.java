/*
 * Failure runnable given to invokeOnLogin by the test page; when run it writes a red failure
 * message with the current ast into the page's result view.
 */
package com.ct.rantu.account.login.fragment;

import android.graphics.Color;

import com.ct.rantu.business.modules.account.AccountSession;

class TestLoginFailRunnable implements Runnable {
    final TestAccountFragment fragment;

    TestLoginFailRunnable(TestAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.resultView.setTextColor(Color.RED);
        fragment.resultView.setText("登录失败: ast:" + AccountSession.getAst());
    }
}
