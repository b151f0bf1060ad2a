package com.ct.rantu.account.login.fragment;

import android.os.Bundle;

import cn.ninegame.genericframework.basic.IResultListener;

import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.LogDelegate;

class MainLoginEntrancePresenter$2 extends IResultListener {
    final MainLoginEntrancePresenter presenter;
    final LoginCallback summaryCallback;
    final LoginInfo loginInfo;

    MainLoginEntrancePresenter$2(MainLoginEntrancePresenter presenter, LoginCallback summaryCallback, LoginInfo loginInfo) {
        super();
        this.presenter = presenter;
        this.summaryCallback = summaryCallback;
        this.loginInfo = loginInfo;

    }

    @Override
    public void onResult(Bundle bundle) {
        // A missing "result" key reads as false and takes the failure branch.
        boolean result = bundle.getBoolean("result");
        LogDelegate.info("MainLoginEntrancePresenter", "checkUserSummaryComplete isComplete:"
                + result);
        if(result) {
            summaryCallback.onSuccess(loginInfo);
        } else {
            int errCode = bundle.getInt("error_code");
            String errMsg = bundle.getString("error_msg");
            LogDelegate.info("MainLoginEntrancePresenter", "checkUserSummaryComplete " +
                    "isComplete:" + result + " , msg:" + errMsg + ", code:" + errCode);
            // Error code 0 with an incomplete result means the profile is incomplete rather than a
            // real error. Loading is hidden before the profile-completion page opens.
            if(errCode == 0) {
                this.presenter.attachedView.hideLoading();
                presenter.completeProfile(loginInfo, summaryCallback);
            } else {
                summaryCallback.onFailed(errMsg, errCode);
            }
        }
    }
}
