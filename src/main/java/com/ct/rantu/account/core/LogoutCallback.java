/*
 * Receives the outcome of LoginEngine.logout, posted through the UI runner.
 */
package com.ct.rantu.account.core;

/**
 * Logout callback interface
 *
 */
public interface LogoutCallback {
    void onSuccess();

    void onFailed(String msg, int errCode);
}
