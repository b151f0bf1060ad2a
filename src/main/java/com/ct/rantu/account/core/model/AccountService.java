/*
 * Login backend: login trades a third-party token and openId for a LoginInfo, and autoLogin sends
 * a cluster code and ticket. Results arrive through Callback.
 */
package com.ct.rantu.account.core.model;

import android.os.Bundle;

public interface AccountService {

    public interface Callback<S, E> {
        public void onSuccess(S successInfo);
        public void onFailure(String errorMsg, int errorCode, E errorInfo);
    }

    public void login(String thirdPartyName, String token, String openId, Callback<LoginInfo, Bundle> callback);

    public void autoLogin(String clusterCode, String serviceTicket, int action, Callback<Bundle, Bundle> callback);
}
