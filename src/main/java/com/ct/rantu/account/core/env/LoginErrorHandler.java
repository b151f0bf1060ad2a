package com.ct.rantu.account.core.env;

import android.content.Context;

/**
 * Handles a login error reported by the network layer, given its message and code.
 */
public interface LoginErrorHandler {

    /**
     * Receives both the message and the code, so implementations can branch on the code.
     */
    public void handle(Context context, String errMsg, int errCode);

}
