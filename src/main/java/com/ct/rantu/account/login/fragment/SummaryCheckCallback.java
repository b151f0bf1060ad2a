/*
 * Final callback for a login that passed the engine: on success it hides loading, closes the
 * entrance page with the login info bundle and tracks loginsuc. Failure and cancel are logged and
 * handed to the presenter's onFailed and onCancelled, which hide loading and toast. It reaches the
 * view through the presenter's attachedView field, so that view must still be attached.
 */
package com.ct.rantu.account.login.fragment;

import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.EventTrackerHolder;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.LoginCallbackConverter;

class SummaryCheckCallback implements LoginCallback {
    final MainLoginEntrancePresenter presenter;

    SummaryCheckCallback(MainLoginEntrancePresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        LogDelegate.info("MainLoginEntrancePresenter", "onLoginSuccess check user summary success!");
        this.presenter.attachedView.hideLoading();
        // finishWithResult stores this bundle and pops the page, so onPageClose returns it instead
        // of the cancel bundle.
        this.presenter.attachedView.finishWithResult(LoginCallbackConverter.loginInfoBundle(loginInfo));
        EventTrackerHolder.trackEvent("loginsuc", null, null, false, "loginmethod", loginInfo.accountType);
    }

    @Override
    public void onFailed(String msg, int code) {
        LogDelegate.info("MainLoginEntrancePresenter", "onLoginSuccess check user summary failed!");
        presenter.onFailed(msg, code);
    }

    @Override
    public void onCancelled() {
        LogDelegate.info("MainLoginEntrancePresenter", "onLoginSuccess check user summary cancelled!");
        presenter.onCancelled();
    }
}
