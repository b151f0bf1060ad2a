package com.ct.rantu.account.core.model;

import android.os.Bundle;

public interface AccountService {

    public interface Callback<S, E> {
        public void onSuccess(S successInfo);
        public void onFailure(String errorMsg, int errorCode, E errorInfo);
    }

    public void login(String pkgName, String accountInfo, String loginType, Callback<LoginInfo, Bundle> callback);

    public void autoLogin(String pkgName, String serviceTicket, int loginType, Callback<Bundle, Bundle> callback);
}
