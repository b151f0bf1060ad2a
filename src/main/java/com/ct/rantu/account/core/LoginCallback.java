package com.ct.rantu.account.core;

import com.ct.rantu.account.core.model.LoginInfo;

/**
 * Login callback interface
 *
 */
public interface LoginCallback {
    /**
     * Called when the login is cancelled.
     */
    void onCancelled();

    void onSuccess(LoginInfo info);

    /**
     * errCode is negative for failures raised locally, such as -103.
     */
    void onFailed(String msg, int errCode);
}
