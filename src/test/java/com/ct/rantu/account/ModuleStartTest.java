/*
 * After a fresh boot and msg_account_init, with the main looper idled, the module reports not
 * logged in and msg_login_get_ast answers with a bundle that holds no ast.
 */
package com.ct.rantu.account;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ModuleStartTest {

    @Test
    public void freshInstallStartsAsGuest() {
        TestHost.boot();
        TestHost.env().sendMessage("msg_account_init");
        TestHost.idle();

        Bundle isLogin = TestHost.env().sendMessageSync("msg_account_is_login", new Bundle());
        assertFalse(isLogin.getBoolean("result"));
        assertNull(TestHost.env().sendMessageSync("msg_login_get_ast", new Bundle()).getString("ast"));
    }
}
