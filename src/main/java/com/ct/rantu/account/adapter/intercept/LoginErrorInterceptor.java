/*
 * Watches network responses and, when a response's code is 452, 453 or 454, broadcasts
 * msg_intercept_login_error_code with the response's message and code under errorMessage and
 * errorCode, the same keys LoginStateMachine uses for failed logins. Other responses pass through
 * without effect, and the loop stops at the first match.
 */
package com.ct.rantu.account.adapter.intercept;

import android.os.Bundle;

import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.maso.base.model.NGRequest;
import cn.ninegame.maso.base.model.NGResponse;
import cn.ninegame.maso.intercept.ResponseInterceptor;

/**
 * 拦截登录过程中的错误
 *
 */
public class LoginErrorInterceptor implements ResponseInterceptor {
    private static final int[] INTERCEPT_CODES = {452, 453, 454};

    @Override
    public void intercept(NGRequest request, NGResponse response) {
        int code = response.code;
        String msg = response.message;
        for (int errorCode : INTERCEPT_CODES) {
            if (code == errorCode) {
                Bundle extra = new Bundle();
                extra.putString("errorMessage", msg);
                extra.putInt("errorCode", code);
                FrameworkFacade.getInstance().getEnvironment().sendNotification("msg_intercept_login_error_code", extra);
                break;
            }
        }
    }
}
