/*
 * Checks how the module's login state lasts across host restarts, each made by TestHost.boot,
 * while the session stays as JSON in the module's shared preferences under SESSION_KEY. Each test
 * logs in directly with msg_login_uc_directly, may rewrite last_st_auto_login_time in the stored
 * JSON to decide whether the next start refreshes the service ticket, reboots, and then sends
 * messages. Answers come back through TestHost.Answer objects or through sendMessageSync. The
 * three tests cover a session kept until logout, a relogin through the entrance pages that also
 * answers a login sent meanwhile, and a stale ticket refreshed at start or kept when the refresh
 * fails.
 */
package com.ct.rantu.account.login.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.ninegame.maso.base.MasoManager;

import com.ct.rantu.R;
import com.ct.rantu.account.TestHost;
import com.ct.rantu.account.adapter.accounts.uc.UCAccountLoginFragment;
import com.ct.rantu.account.login.fragment.LoginEntranceContract;
import com.ct.rantu.account.login.fragment.MainLoginEntranceFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 3: the login state kept by LoginController across start, login, logout and relogin. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    /**
     * Key of the session JSON in the "com.ct.rantu.account" preferences; the fields read from it
     * here are ucid, cluster_code, service_ticket and last_st_auto_login_time.
     */
    private static final String SESSION_KEY = "login_session_disk_key";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the stale-ticket test dates the last refresh one day
     * and one minute back, which it expects to count as stale.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void sessionSurvivesRestartUntilLogout() throws Exception {
        TestHost.boot();
        TestHost.Answer login = loginDirectly("testuser", "secret123");
        assertEquals(1, login.result.getInt("result"));
        assertEquals(10001, login.result.getLong("ucid"));
        Bundle info = sync("msg_account_get_login_info");
        assertEquals(10001, info.getLong("ucid"));
        assertEquals("uc", info.getString("accountType"));
        assertFalse(info.getBoolean("isNewAccount"));
        assertTrue(sync("msg_account_is_login").getBoolean("result"));
        // The AST is the login info's cluster code and service ticket joined by a bar.
        assertEquals(info.getString("clusterCode") + "|" + info.getString("serviceTicket"),
                sync("msg_login_get_ast").getString("ast"));

        // A new host process: its first message to the module comes while the engine starts.
        TestHost.boot();
        List<Bundle> changes = TestHost.observe("notify_Login_state_changed");
        // A login asked for while the stored session is valid is expected to answer result 1 with
        // the same ucid and to open no page.
        TestHost.Answer again = send("msg_account_login", null);
        // The ticket was never auto-refreshed, so the start refreshes it; wait for that to settle.
        TestHost.waitFor("login answer and ticket refresh",
                () -> again.count == 1 && storedSession().optLong("last_st_auto_login_time") > 0);
        assertEquals(1, again.result.getInt("result"));
        assertEquals(10001, again.result.getLong("ucid"));
        assertNull("no login page while logged in", TestHost.topPage());
        assertTrue(sync("msg_account_is_login").getBoolean("result"));
        assertEquals(10001, MasoManager.INSTANCE.getUcid());
        // The cluster code the account server issues is "c1", so the AST starts with "c1|".
        assertTrue(MasoManager.INSTANCE.getAst().startsWith("c1|"));

        // Logout must send one state-0 notification, remove the stored session and clear the
        // MasoManager ucid to 0 and its AST to an empty string.
        TestHost.Answer logout = send("msg_account_logout", null);
        TestHost.waitFor("logout and its notification", () -> logout.count == 1 && changes.size() == 1);
        assertTrue(logout.result.getBoolean("result"));
        assertEquals(0, changes.get(0).getInt("state"));
        assertFalse(sync("msg_account_is_login").getBoolean("result"));
        assertNull(sync("msg_login_get_ast").getString("ast"));
        assertNull(prefs().getString(SESSION_KEY, null));
        assertEquals(0, MasoManager.INSTANCE.getUcid());
        assertEquals("", MasoManager.INSTANCE.getAst());

        // Logging out again as a guest still answers true.
        TestHost.Answer guestLogout = send("msg_account_logout", null);
        TestHost.waitFor("logout while a guest", () -> guestLogout.count == 1);
        assertTrue(guestLogout.result.getBoolean("result"));

        // After logout, a further restart finds no session.
        TestHost.boot();
        assertFalse(sync("msg_account_is_login").getBoolean("result"));
    }

    @Test
    public void reloginThroughEntrancePageNotifiesHostAndAnswersDeferredLogin() throws Exception {
        TestHost.boot();
        loginDirectly("alice", "wonderland");
        // Refreshed just now, so this start does not refresh the ticket.
        JSONObject session = storedSession();
        // Marking the ticket as refreshed now means the restart skips the refresh, so only the
        // relogin touches the session; commit writes synchronously, so the value is stored before
        // boot.
        session.put("last_st_auto_login_time", System.currentTimeMillis());
        prefs().edit().putString(SESSION_KEY, session.toString()).commit();
        TestHost.boot();
        TestHost.holdProfile(10002);
        List<Bundle> changes = TestHost.observe("notify_Login_state_changed");

        // Relogin is expected to log the user out first, with a state-0 notification, and then
        // open the entrance page.
        TestHost.Answer relogin = send("msg_account_relogin", null);
        TestHost.waitFor("login entrance", () -> TestHost.topPage() instanceof MainLoginEntranceFragment);
        TestHost.waitFor("logout notification", () -> changes.size() == 1);
        assertEquals(0, changes.get(0).getInt("state"));
        assertFalse(sync("msg_account_is_login").getBoolean("result"));

        // A login asked for while the first one runs waits for it and opens no second page.
        TestHost.Answer waiting = send("msg_account_login", null);
        View entrance = TestHost.topPage().getView();
        clickMethod((ViewGroup) entrance.findViewById(R.id.layout_buttons), "uc");
        TestHost.waitFor("uc login page", () -> TestHost.topPage() instanceof UCAccountLoginFragment);
        View uc = TestHost.topPage().getView();
        uc.findViewById(R.id.btn_switch).performClick();
        ((EditText) uc.findViewById(R.id.account_input)).setText("alice");
        ((EditText) uc.findViewById(R.id.pwd_input)).setText("wonderland");
        uc.findViewById(R.id.btn_pwd_login).performClick();

        // Two notifications in all: the logout at relogin start and the login, which carries the
        // new ucid, ticket, AST and a set isSessionUcidChanged flag.
        TestHost.waitFor("login results and notification",
                () -> relogin.count == 1 && waiting.count == 1 && changes.size() == 2);
        assertEquals(1, relogin.result.getInt("result"));
        assertEquals(10002, relogin.result.getLong("ucid"));
        assertEquals(1, waiting.result.getInt("result"));
        assertEquals(10002, waiting.result.getLong("ucid"));
        Bundle loggedIn = changes.get(1);
        assertEquals(1, loggedIn.getInt("state"));
        assertEquals(10002, loggedIn.getLong("ucid"));
        assertEquals(relogin.result.getString("serviceTicket"), loggedIn.getString("serviceTicket"));
        assertEquals("uc", loggedIn.getString("accountType"));
        assertTrue(loggedIn.getBoolean("isSessionUcidChanged"));
        // Once login ends, every login page is closed.
        assertNull(TestHost.topPage());
        assertEquals(loggedIn.getString("ast"), sync("msg_login_get_ast").getString("ast"));
        assertEquals(10002, MasoManager.INSTANCE.getUcid());
    }

    @Test
    public void staleTicketIsRefreshedAtStartAndKeptWhenRefreshFails() throws Exception {
        TestHost.boot();
        loginDirectly("testuser", "secret123");
        JSONObject issued = storedSession();
        // For example, now minus 86,400,000 minus 60,000 ms, one day and one minute ago.
        issued.put("last_st_auto_login_time", System.currentTimeMillis() - ONE_DAY - 60000);
        prefs().edit().putString(SESSION_KEY, issued.toString()).commit();

        TestHost.boot();
        long start = System.currentTimeMillis();
        // msg_account_init starts the module, and this start is expected to refresh the stale
        // ticket.
        TestHost.env().sendMessage("msg_account_init");
        // issued is a separate JSONObject read before the reboot, so it keeps the old ticket; the
        // wait ends when the stored ticket differs from it.
        TestHost.waitFor("ticket refresh", () -> !issued.optString("service_ticket")
                .equals(storedSession().optString("service_ticket")));
        JSONObject refreshed = storedSession();
        assertEquals("c1", refreshed.getString("cluster_code"));
        assertEquals(10001, refreshed.getLong("ucid"));
        assertTrue(refreshed.getLong("last_st_auto_login_time") >= start);
        assertEquals("c1|" + refreshed.getString("service_ticket"), sync("msg_login_get_ast").getString("ast"));

        // The same stale session again, but the account server cannot be reached.
        prefs().edit().putString(SESSION_KEY, issued.toString()).commit();
        TestHost.boot();
        String serverUrl = System.getProperty("maso.server.acount_server");
        // Port 1 on the loopback address makes the refresh request fail; the property is set after
        // boot but before init, so the test relies on it being read when the refresh runs, and
        // finally restores it.
        System.setProperty("maso.server.acount_server", "http://127.0.0.1:1");
        try {
            TestHost.env().sendMessage("msg_account_init");
            TestHost.waitFor("failed refresh", () -> ShadowLog.getLogs().stream()
                    .anyMatch(log -> log.msg.contains("stAutoLogin request failed")));
        } finally {
            System.setProperty("maso.server.acount_server", serverUrl);
        }
        // A failed refresh must leave the stored JSON unchanged and the user logged in with the
        // old ticket.
        assertEquals(issued.toString(), prefs().getString(SESSION_KEY, null));
        assertTrue(sync("msg_account_is_login").getBoolean("result"));
        assertEquals("c1|" + issued.getString("service_ticket"), sync("msg_login_get_ast").getString("ast"));
    }

    private static TestHost.Answer loginDirectly(String name, String password) {
        Bundle params = new Bundle();
        params.putString("userName", name);
        params.putString("password", password);
        TestHost.Answer answer = send("msg_login_uc_directly", params);
        // Waits for both the answer and the stored session, so callers can read storedSession
        // right away.
        TestHost.waitFor("direct login", () -> answer.count == 1 && prefs().getString(SESSION_KEY, null) != null);
        return answer;
    }

    private static TestHost.Answer send(String id, Bundle bundle) {
        // The Answer is returned before the reply arrives; callers wait on its count before
        // reading result.
        TestHost.Answer answer = new TestHost.Answer();
        TestHost.env().sendMessageForResult(id, bundle, answer);
        return answer;
    }

    private static Bundle sync(String id) {
        return TestHost.env().sendMessageSync(id, new Bundle());
    }

    /**
     * Finds the entrance button whose tag is a LoginMethod with the given id and clicks it; an
     * AssertionError naming the type is thrown when none matches.
     */
    private static void clickMethod(ViewGroup buttons, String type) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (type.equals(((LoginEntranceContract.LoginMethod) button.getTag()).getId())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no login method " + type);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.ct.rantu.account", Context.MODE_PRIVATE);
    }

    private static JSONObject storedSession() {
        try {
            String json = prefs().getString(SESSION_KEY, null);
            // A missing session gives an empty object, so optLong reads 0 and optString reads an
            // empty string; bad JSON fails the test as an AssertionError.
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
