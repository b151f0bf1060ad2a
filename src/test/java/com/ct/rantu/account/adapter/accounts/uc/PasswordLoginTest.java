/*
 * Tests UC password login two ways: through UCAccountLoginFragment, started for a result and
 * switched from SMS to password mode, and through the msg_login_uc_directly message. Requests and
 * captchas are read from the log of the local account server that TestHost keeps for the whole
 * JVM, so counts are taken against a baseline read at the start of a test. Login state is checked
 * through msg_account_is_login, MasoManager and notify_Login_state_changed.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ninegame.maso.base.MasoManager;

import com.ct.rantu.R;
import com.ct.rantu.account.TestHost;
import com.ct.rantu.business.BusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    /**
     * These fields are set by openPasswordMode; the direct-login tests only boot and leave them
     * null.
     */
    private BusinessActivity activity;
    private TestHost.Answer answer;
    private Fragment page;
    private View pwdView;
    private EditText account;
    private EditText password;
    private TextView loginButton;

    @Test
    public void accountAndPasswordLogIn() {
        openPasswordMode();
        assertFalse(loginButton.isEnabled());
        account.setText("testuser");
        assertFalse(loginButton.isEnabled());
        password.setText("secret123");
        assertTrue(loginButton.isEnabled());

        loginButton.performClick();
        assertEquals(View.VISIBLE, pwdView.findViewById(R.id.loading_view).getVisibility());

        TestHost.waitFor("page result", () -> answer.count == 1);
        assertEquals(1, answer.result.getInt("result"));
        assertEquals("uc", answer.result.getString("accountType"));
        assertEquals(10001L, answer.result.getLong("ucid"));
        // A successful login closes the page, so no page is left on top.
        assertNull(TestHost.topPage());
    }

    @Test
    public void wrongPasswordAsksForCaptchaThenLogsIn() {
        openPasswordMode();
        account.setText("alice");
        password.setText("wrong");
        // Baseline for the shared server log, which still holds the requests of earlier tests.
        int keyFetches = count("getSecurityKey");

        loginButton.performClick();
        TestHost.waitFor("captcha dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("wrong account name or password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, loginButton.getVisibility());
        // After the wrong password the page stays open with its login button visible, alongside
        // the toast and the captcha dialog.
        assertSame(page, TestHost.topPage());

        // "verify" sends the login again with the typed captcha and its id: a wrong answer gets
        // state 13 and a new dialog, the right one logs in.
        password.setText("wonderland");
        // The password is changed before the first captcha is sent, so the retries go out with the
        // new value.
        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String answerOne = latestCaptchaAnswer();
        // The wrong guess is any four digits other than the real answer: 0000, or 1111 when the
        // answer is 0000.
        verify(first, answerOne.equals("0000") ? "1111" : "0000");
        // Compared by identity, so the wait ends only when a different dialog object is shown.
        TestHost.waitFor("second captcha dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals("wrong captcha", ShadowToast.getTextOfLatestToast());
        // The newest captcha line now belongs to the new challenge, so this answer is the right
        // one.
        verify((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), latestCaptchaAnswer());

        TestHost.waitFor("page result", () -> answer.count == 1);
        assertEquals(1, answer.result.getInt("result"));
        assertEquals(10002L, answer.result.getLong("ucid"));
        // The security key was fetched once and reused for the later tries.
        assertEquals(keyFetches + 1, count("getSecurityKey"));
    }

    @Test
    public void directLoginStoresSession() {
        TestHost.boot();
        List<Bundle> changes = TestHost.observe("notify_Login_state_changed");
        TestHost.Answer direct = loginDirectly("testuser", "secret123");

        assertEquals(1, direct.result.getInt("result"));
        assertEquals("uc", direct.result.getString("accountType"));
        TestHost.waitFor("login notification", () -> changes.size() == 1);
        assertEquals(1, changes.get(0).getInt("state"));
        assertTrue(TestHost.env().sendMessageSync("msg_account_is_login", new Bundle()).getBoolean("result"));
        assertEquals(10001, MasoManager.INSTANCE.getUcid());
        // MasoManager holds the ucid and the same ast that the direct answer returned.
        assertEquals(direct.result.getString("ast"), MasoManager.INSTANCE.getAst());

        // The module is logged in as after a login through the pages: login answers at once, logout ends it.
        TestHost.Answer login = new TestHost.Answer();
        TestHost.env().sendMessageForResult("msg_account_login", null, login);
        TestHost.waitFor("login answer", () -> login.count == 1);
        assertEquals(1, login.result.getInt("result"));
        assertNull(TestHost.topPage());
        TestHost.Answer logout = new TestHost.Answer();
        TestHost.env().sendMessageForResult("msg_account_logout", null, logout);
        // Waits for both the logout answer and the second notification, whose state is 0.
        TestHost.waitFor("logout notification", () -> logout.count == 1 && changes.size() == 2);
        assertEquals(0, changes.get(1).getInt("state"));
        assertFalse(TestHost.env().sendMessageSync("msg_account_is_login", new Bundle()).getBoolean("result"));
        assertEquals(0, MasoManager.INSTANCE.getUcid());
    }

    @Test
    public void directLoginFailuresAnswerMessageAndCode() {
        TestHost.boot();
        // Baseline for loginByPassword requests, used to show that the empty-password try sends
        // none.
        int logins = count("loginByPassword");

        TestHost.Answer wrong = loginDirectly("alice", "nope");
        assertEquals(0, wrong.result.getInt("result"));
        assertEquals("wrong account name or password", wrong.result.getString("errorMessage"));
        // The failure carries error code 12 and the same message the page test shows as a toast.
        assertEquals(12, wrong.result.getInt("errorCode"));

        // An empty password fails at once, without a request.
        TestHost.Answer empty = loginDirectly("alice", "");
        assertEquals(0, empty.result.getInt("result"));
        assertEquals(-107, empty.result.getInt("errorCode"));
        assertEquals(logins + 1, count("loginByPassword"));
        assertFalse(TestHost.env().sendMessageSync("msg_account_is_login", new Bundle()).getBoolean("result"));
    }

    /**
     * Types the captcha into the dialog and presses its positive button, which sends the login
     * again.
     */
    private static void verify(AlertDialog dialog, String captcha) {
        ((EditText) dialog.findViewById(R.id.et_captcha)).setText(captcha);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Sends userName and password in the message bundle and runs the looper until the answer count
     * reaches one, failing at the waitFor timeout.
     */
    private TestHost.Answer loginDirectly(String userName, String pwd) {
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("password", pwd);
        TestHost.Answer direct = new TestHost.Answer();
        TestHost.env().sendMessageForResult("msg_login_uc_directly", args, direct);
        TestHost.waitFor("direct login answer", () -> direct.count == 1);
        return direct;
    }

    private void openPasswordMode() {
        activity = TestHost.boot();
        TestHost.env().sendMessage("msg_account_init");
        answer = new TestHost.Answer();
        TestHost.env().startFragmentForResult(UCAccountLoginFragment.class.getName(), null, answer);
        TestHost.idle();
        page = TestHost.topPage();
        View smsView = page.getView().findViewById(R.id.vg_sms_login);
        pwdView = page.getView().findViewById(R.id.vg_pwd_login);
        TextView switchButton = (TextView) page.getView().findViewById(R.id.btn_switch);

        // One click switches to password mode: the password views show, the SMS views turn
        // INVISIBLE, and the button's label changes to the SMS entrance text.
        switchButton.performClick();
        assertEquals(View.VISIBLE, pwdView.getVisibility());
        assertEquals(View.INVISIBLE, smsView.getVisibility());
        assertEquals(activity.getString(R.string.sms_login_entrance), switchButton.getText().toString());

        account = (EditText) pwdView.findViewById(R.id.account_input);
        password = (EditText) pwdView.findViewById(R.id.pwd_input);
        loginButton = (TextView) pwdView.findViewById(R.id.btn_pwd_login);
    }

    private static int count(String route) {
        // Counts POST log lines that name the route after a dot and before a space; for
        // getSecurityKey a line must contain ".getSecurityKey ", so a longer route name with the
        // same start is not counted.
        return (int) TestHost.server().log().stream().filter(line -> line.startsWith("POST ") && line.contains("." + route + " ")).count();
    }

    private static String latestCaptchaAnswer() {
        List<String> log = TestHost.server().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("captcha ")) {
                // The answer is the last four characters of the newest line that starts with
                // "captcha ".
                return log.get(i).substring(log.get(i).length() - 4);
            }
        }
        throw new AssertionError("no captcha");
    }
}
