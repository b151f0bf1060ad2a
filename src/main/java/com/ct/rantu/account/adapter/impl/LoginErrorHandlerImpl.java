/*
 * Logs every login error it is given. For error codes 452, 453 and 454 it also broadcasts a
 * relogin message through the framework environment; any other code is only logged.
 */
package com.ct.rantu.account.adapter.impl;

import android.content.Context;

import cn.ninegame.genericframework.basic.FrameworkFacade;

import com.ct.rantu.account.core.env.LoginErrorHandler;
import com.ct.rantu.account.core.util.LogDelegate;

public class LoginErrorHandlerImpl implements LoginErrorHandler {

    private static final String TAG = "LoginErrorHandlerImpl";

    public LoginErrorHandlerImpl() {
    }

    @Override
    public void handle(Context context, String errMsg, int errCode) {
        LogDelegate.error(TAG, "handle errMsg:" + errMsg + ", errCode:" + errCode);

        // The three cases fall through to a single relogin call, and the context argument is not
        // read.
        switch (errCode) {
            case 452:
            case 453:
            case 454:
                relogin();
                break;
            default:
                break;
        }
    }

    private void relogin() {
        LogDelegate.error(TAG, "handle sendMessage relogin");
        // The message is sent by name alone, and this class keeps no state about it.
        FrameworkFacade.getInstance().getEnvironment().sendMessage("msg_account_relogin");
    }
}
