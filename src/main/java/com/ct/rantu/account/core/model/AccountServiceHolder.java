package com.ct.rantu.account.core.model;

import android.os.Bundle;

public class AccountServiceHolder {

    private static AccountService service;

    public static void setService(AccountService s) {
        service = s;
    }

    public static void login(String pkgName, String accountInfo, String loginType, AccountService.Callback<LoginInfo, Bundle> callback) {
        if (service != null) {
            service.login(pkgName, accountInfo, loginType, callback);
        }
    }

    public static void autoLogin(String pkgName, String ticket, int loginType, AccountService.Callback<Bundle, Bundle> callback) {
        if (service != null) {
            service.autoLogin(pkgName, ticket, loginType, callback);
        }
    }
}
