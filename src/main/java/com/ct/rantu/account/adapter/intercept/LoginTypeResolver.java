/*
 * Maps a login's account type to an integer code, ignoring case: uc gives 1, qq 2, wechat 3, and
 * anything else, including a null type, gives 0.
 */
package com.ct.rantu.account.adapter.intercept;

import com.ct.rantu.account.core.model.LoginInfo;

/**
 * Login type resolver
 *
 */
public final class LoginTypeResolver {
    public static int getLoginType(LoginInfo info) {
        if ("qq".equalsIgnoreCase(info.accountType)) {
            return 2;
        }
        if ("uc".equalsIgnoreCase(info.accountType)) {
            return 1;
        }
        if ("wechat".equalsIgnoreCase(info.accountType)) {
            return 3;
        }
        return 0;
    }
}
