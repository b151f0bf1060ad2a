/*
 * Success runnable given to invokeOnLogin by the test page; when run it writes a green message
 * with the current ast into the page's result view.
 */
package com.ct.rantu.account.login.fragment;

import android.graphics.Color;

import com.ct.rantu.business.modules.account.AccountSession;

class TestLoginSuccessRunnable implements Runnable {
    final TestAccountFragment fragment;

    TestLoginSuccessRunnable(TestAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.resultView.setTextColor(Color.GREEN);
        fragment.resultView.setText("登录态下输出 hello world: ast:" + AccountSession.getAst());
    }
}
