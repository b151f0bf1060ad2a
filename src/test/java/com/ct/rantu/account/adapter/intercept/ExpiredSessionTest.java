/*
 * Plants a stored session in SharedPreferences before boot, then checks how the account module
 * treats errors about that session. In the first test the session's last refresh is two days old.
 * On init the module tries loginWithServiceTicket, the server log shows code 453, and the module
 * then opens the login entrance and sends one state change with state 0. It also clears the stored
 * session and sets the ucid to 0. In the second test an error notification with code 500 leaves
 * the session alone: a later login request answers at once with the planted ticket.
 */
package com.ct.rantu.account.adapter.intercept;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ninegame.maso.base.MasoManager;

import com.ct.rantu.account.TestHost;
import com.ct.rantu.account.login.fragment.MainLoginEntranceFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 9: a gateway reply that the session expired logs the user out and asks for a new login. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredSessionTest {

    private static final String SESSION_KEY = "login_session_disk_key";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void expiredSessionReplyLogsOutAndOpensLogin() throws Exception {
        // A stored session the account server never issued, due for its daily refresh.
        String ticket = "forged" + System.nanoTime();
        // The nanoTime suffix gives each run a ticket of its own. Dating the last refresh two days
        // back puts it past the one-day mark.
        plantSession(ticket, System.currentTimeMillis() - 2 * ONE_DAY);
        TestHost.boot();
        // The observer is registered before init, so the logout notification cannot be missed.
        List<Bundle> changes = TestHost.observe("notify_Login_state_changed");

        TestHost.env().sendMessage("msg_account_init");

        TestHost.waitFor("login entrance", () -> TestHost.topPage() instanceof MainLoginEntranceFragment);
        TestHost.waitFor("logout notification", () -> changes.size() == 1);
        // The account server's reply to the ticket login carries JSON code 453.
        assertTrue(TestHost.server().log().stream().anyMatch(line ->
                line.contains("loginWithServiceTicket") && line.contains("\"code\":453")));
        assertEquals(0, changes.get(0).getInt("state"));
        assertFalse(TestHost.env().sendMessageSync("msg_account_is_login", new Bundle()).getBoolean("result"));
        // The session is gone from disk as well as from memory.
        assertNull(prefs().getString(SESSION_KEY, null));
        assertEquals(0, MasoManager.INSTANCE.getUcid());
    }

    @Test
    public void otherErrorCodeLeavesSession() throws Exception {
        String ticket = "kept" + System.nanoTime();
        // Stamped with the current time, unlike the expired case's two days back.
        plantSession(ticket, System.currentTimeMillis());
        TestHost.boot();

        Bundle error = new Bundle();
        error.putString("errorMessage", "server error");
        error.putInt("errorCode", 500);
        // Code 500 is not the session-expired code, so the session must survive the error.
        TestHost.env().sendNotification("msg_intercept_login_error_code", error);
        // Handled after any logout the error would have caused: still logged in, so no login page.
        TestHost.Answer login = new TestHost.Answer();
        TestHost.env().sendMessageForResult("msg_account_login", null, login);
        TestHost.waitFor("login answer", () -> login.count == 1);

        assertEquals(1, login.result.getInt("result"));
        assertEquals(ticket, login.result.getString("serviceTicket"));
        assertNull(TestHost.topPage());
        // The token joins the cluster code and the ticket with a bar: "c1|kept…" for the planted
        // session.
        assertEquals("c1|" + ticket, TestHost.env().sendMessageSync("msg_login_get_ast", new Bundle()).getString("ast"));
    }

    /** Writes the session the way LoginSession stores it through PreferenceStore. */
    private static void plantSession(String ticket, long lastAutoLogin) throws Exception {
        JSONObject session = new JSONObject();
        session.put("service_ticket", ticket);
        session.put("cluster_code", "c1");
        session.put("ucid", 10001);
        session.put("last_st_auto_login_time", lastAutoLogin);
        session.put("mLastLoginSuccessTime", lastAutoLogin);
        session.put("account_type", "uc");
        session.put("is_new_account", false);
        // commit writes synchronously, so the session is on disk before boot reads it.
        prefs().edit().putString(SESSION_KEY, session.toString()).commit();
    }

    private static SharedPreferences prefs() {
        // Must name the preferences file the account module reads, or the planted session would go
        // unseen.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.ct.rantu.account", Context.MODE_PRIVATE);
    }

}
