package com.ct.rantu.account.login.fragment;

import android.os.Bundle;

import cn.ninegame.genericframework.basic.IResultListener;

import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.AccountApiHolder;

class MainLoginEntrancePresenter$3 extends IResultListener {

    final MainLoginEntrancePresenter presenter;
    final LoginCallback registerCallback;
    final LoginInfo loginInfo;

    MainLoginEntrancePresenter$3(MainLoginEntrancePresenter presenter, LoginCallback registerCallback, LoginInfo loginInfo) {
        super();
        this.presenter = presenter;
        this.registerCallback = registerCallback;
        this.loginInfo = loginInfo;

    }

    @Override
    public void onResult(Bundle bundle) {
        // A null bundle is reported as a cancel through onStart, as is a negative error code
        // below.
        if(bundle == null) {
            registerCallback.onStart();
        } else if(bundle.getBoolean("result")) {
            registerCallback.onSuccess(loginInfo);
            // The "registersuc" event is logged only after the callback has run, and only on the
            // success path.
            AccountApiHolder.login("registersuc", (String)null, (String)null, false, "loginmethod", loginInfo.accountType);
        } else {
            int errCode = bundle.getInt("errorCode");
            // A negative code means the user backed out, while a code of zero or more is passed on
            // as a failure with its message.
            if(errCode < 0) {
                registerCallback.onStart();
            } else {
                String errMsg = bundle.getString("errorMessage");
                registerCallback.onFailed(errMsg, errCode);
            }
        }
    }
}
