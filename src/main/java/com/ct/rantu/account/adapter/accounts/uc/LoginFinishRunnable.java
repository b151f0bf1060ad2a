/*
 * Posted to the UI thread on login success; calls the fragment's finishLogin.
 */
package com.ct.rantu.account.adapter.accounts.uc;

class LoginFinishRunnable implements Runnable {

    final LoginResultListener listener;

    LoginFinishRunnable(LoginResultListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        this.listener.fragment.finishLogin();
    }

}
