/*
 * Static holder for one process-wide AccountService; login and autoLogin forward to it. If no
 * service has been set, both return without ever calling the callback, so the caller gets no
 * answer.
 */
package com.ct.rantu.account.core.model;

import android.os.Bundle;

public class AccountServiceHolder {

    private static AccountService service;

    public static void setService(AccountService s) {
        service = s;
    }

    public static void login(String thirdPartyName, String token, String openId, AccountService.Callback<LoginInfo, Bundle> callback) {
        if (service != null) {
            service.login(thirdPartyName, token, openId, callback);
        }
    }

    public static void autoLogin(String clusterCode, String serviceTicket, int action, AccountService.Callback<Bundle, Bundle> callback) {
        if (service != null) {
            service.autoLogin(clusterCode, serviceTicket, action, callback);
        }
    }
}
