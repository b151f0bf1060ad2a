/*
 * Result callback for a login attempt: cancelled or failed per account type, or succeeded with
 * login details.
 */
package com.ct.rantu.account.core;

import com.ct.rantu.account.core.model.LoginInfo;

public interface ILoginCallback {
    void onLoginCancelled(String accountType);

    void onLoginFailed(String accountType, String message, int code);

    void onLoginSuccess(LoginInfo loginInfo);
}
