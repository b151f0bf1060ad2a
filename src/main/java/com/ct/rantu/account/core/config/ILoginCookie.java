/*
 * Single hook that is handed LoginInfo to update from.
 */
package com.ct.rantu.account.core.config;

import com.ct.rantu.account.core.model.LoginInfo;

public interface ILoginCookie {
    void update(LoginInfo loginInfo);
}
