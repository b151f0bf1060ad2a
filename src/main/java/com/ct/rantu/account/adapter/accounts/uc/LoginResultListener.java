/*
 * Receives login outcomes and stores each one in the fragment's resultBundle as a bundle built by
 * LoginCallbackConverter. Only success closes the login screen, by posting a LoginFinishRunnable
 * to the UI thread; failure and cancellation just record their bundle and leave the fragment open.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.LoginCallbackConverter;
import com.ct.rantu.account.core.util.TaskRunnerHolder;

class LoginResultListener implements LoginCallback {

    final UCAccountLoginFragment fragment;

    LoginResultListener(UCAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        LogDelegate.info("UCAccountLoginFragment", "onLoginSuccess");
        // resultBundle is set before finishLogin is posted, so the result is in place when the
        // fragment finishes.
        fragment.resultBundle = LoginCallbackConverter.loginInfoBundle(loginInfo);
        TaskRunnerHolder.runOnUi(new LoginFinishRunnable(this));
    }

    @Override
    public void onFailed(String message, int code) {
        LogDelegate.info("UCAccountLoginFragment", "onLoginFailed");
        fragment.resultBundle = LoginCallbackConverter.errorBundle(message, code);
    }

    @Override
    public void onCancelled() {
        LogDelegate.info("UCAccountLoginFragment", "onLoginCancelled");
        fragment.resultBundle = LoginCallbackConverter.cancelBundle();
    }

}
