/*
 * Handles a login error message and code within a given context.
 */
package com.ct.rantu.account.core.config;

import android.content.Context;

public interface ILoginErrorHandler {
    void handle(Context context, String message, int code);
}
