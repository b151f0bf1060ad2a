/*
 * Result callback for logout: failure with message and code, or success.
 */
package com.ct.rantu.account.core;

public interface ILogoutCallback {
    void onLogoutFailed(String message, int code);

    void onLogoutSuccess();
}
