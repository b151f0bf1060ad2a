/*
 * Drives the SMS-code section of the account login page end to end under Robolectric, with
 * TestHost booting the activity, routing messages and keeping a server log. Each test starts from
 * openPage, which opens UCAccountLoginFragment for a result captured in answer and caches the
 * phone field, the get-code button and the group of code boxes. requestCode has to run before any
 * code is typed: it fills the phone and waits until the boxes show, the first box has focus and
 * the countdown reads 60. Codes and captcha answers are never hard-coded. They are read back from
 * the newest matching line of the server log.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ct.rantu.R;
import com.ct.rantu.account.TestHost;
import com.ct.rantu.business.BusinessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsCodeLoginTest {

    private BusinessActivity activity;
    /**
     * Collects the page's result: count says how many results arrived and result holds the bundle
     * that was delivered.
     */
    private TestHost.Answer answer;
    private Fragment page;
    private View smsView;
    private EditText phone;
    private TextView getCode;
    private ViewGroup codeBoxes;

    @Before
    public void openPage() {
        activity = TestHost.boot();
        // Sends the init message before the login fragment starts, so the account module is set up
        // when the page first asks it for anything.
        TestHost.env().sendMessage("msg_account_init");
        answer = new TestHost.Answer();
        TestHost.env().startFragmentForResult(UCAccountLoginFragment.class.getName(), null, answer);
        // Lets the fragment transaction run, so topPage returns the new page rather than nothing.
        TestHost.idle();
        page = TestHost.topPage();
        // The ids are looked up inside the SMS group only, so they resolve to that section's views
        // and not to matches elsewhere on the page.
        smsView = page.getView().findViewById(R.id.vg_sms_login);
        phone = (EditText) smsView.findViewById(R.id.phone_num_input);
        getCode = (TextView) smsView.findViewById(R.id.btn_get_sms_code);
        codeBoxes = (ViewGroup) smsView.findViewById(R.id.sms_code_input);
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        requestCode("13800000001");

        typeCode(smsCodeFor("13800000001"));

        // The result arrives after the verify reply, so the test polls for exactly one result
        // instead of asserting at once.
        TestHost.waitFor("page result", () -> answer.count == 1);
        // Result 1 marks a successful login, and the page has also left the stack, so topPage is
        // null.
        assertEquals(1, answer.result.getInt("result"));
        assertEquals("uc", answer.result.getString("accountType"));
        assertTrue(answer.result.getLong("ucid") > 0);
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertNull(TestHost.topPage());
    }

    @Test
    public void wrongCodeKeepsPageAndBackReportsCancel() {
        requestCode("13800000002");
        String code = smsCodeFor("13800000002");

        // A pasted code spreads over the four boxes and is sent once the last one fills.
        String wrong = code.equals("1234") ? "4321" : "1234";
        // The wrong code is whichever of two fixed strings differs from the real one: a real
        // "1234" gives "4321", so it never matches by chance. The clip is pasted into the first
        // box only.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", wrong));
        ((EditText) codeBoxes.getChildAt(0)).onTextContextMenuItem(android.R.id.paste);
        // Each box ends up with one character: for "4321", box 0 holds "4" and box 3 holds "1".
        for (int i = 0; i < 4; i++) {
            assertEquals(wrong.substring(i, i + 1), ((EditText) codeBoxes.getChildAt(i)).getText().toString());
        }

        String verifyError = activity.getString(R.string.sms_code_verify_error);
        // Verification fails only after the server answers, so the test waits for the error toast.
        // The page must stay on top, with no result sent.
        TestHost.waitFor("verify error toast", () -> verifyError.equals(ShadowToast.getTextOfLatestToast()));
        assertSame(page, TestHost.topPage());
        assertEquals(0, answer.count);

        // Delete clears the focused box and steps back to the one before.
        EditText last = (EditText) codeBoxes.getChildAt(3);
        // After the paste, focus has moved on to the last box.
        assertTrue(last.isFocused());
        last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // Runs whatever the key handler posted within 50 ms, such as the focus move, before the
        // boxes are checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("", last.getText().toString());
        assertTrue(codeBoxes.getChildAt(2).isFocused());

        // The toolbar's back icon closes the page without a login: the caller hears cancel.
        ViewGroup toolbar = (ViewGroup) ((UCAccountLoginFragment) page).getRootLayout().getChildAt(0);
        // The toolbar is the first child of the root layout, and its back icon is the toolbar's
        // first child.
        toolbar.getChildAt(0).performClick();
        TestHost.waitFor("page result", () -> answer.count == 1);
        // Result -1 is what the caller gets for a cancel.
        assertEquals(-1, answer.result.getInt("result"));
        assertNull(TestHost.topPage());
    }

    @Test
    public void getCodeEnabledOnlyForFullPhoneWhileIdle() {
        // Empty phone: disabled. Ten digits ("1380000000"): still disabled. Eleven digits:
        // enabled.
        assertFalse(getCode.isEnabled());
        phone.setText("1380000000");
        assertFalse(getCode.isEnabled());
        phone.setText("13800000003");
        assertTrue(getCode.isEnabled());

        getCode.performClick();
        // The click disables the button while the code request is pending.
        TestHost.waitFor("request in flight", () -> !getCode.isEnabled());
        // While the request is in flight, editing the phone does not enable the button again.
        phone.setText("13800000004");
        assertFalse(getCode.isEnabled());
    }

    @Test
    public void regetAfterCountdownAsksForCaptcha() {
        requestCode("13800000005");

        // The button counts down for 60 s, then offers "reget".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 of the 60 seconds the label shows 30 seconds left, and the button stays
        // disabled.
        assertEquals(activity.getString(R.string.login_reget_until_secs, 30L), getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // 31 more seconds bring the total to 61, past the 60-second countdown, with one second to
        // spare.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        String reget = activity.getString(R.string.reget);
        TestHost.waitFor("reget offered", () -> reget.equals(getCode.getText().toString()));
        assertTrue(getCode.isEnabled());

        // The server wants a captcha (state 12) for a second code: its message and the dialog show.
        getCode.performClick();
        TestHost.waitFor("captcha dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The toast text comes from the server's state message for the captcha request.
        assertEquals("please enter the captcha", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View image = dialog.findViewById(R.id.captcha);
        // The first drawable is kept, so its replacement can be detected by identity.
        Drawable firstImage = image.getBackground();
        assertNotNull(firstImage);

        // Tapping the image fetches a new captcha; "verify" sends its id with the typed answer.
        image.performClick();
        TestHost.waitFor("new captcha image", () -> image.getBackground() != firstImage);
        ((EditText) dialog.findViewById(R.id.et_captcha)).setText(latestCaptchaAnswer());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Two log lines for this number mean a second code was sent: the first came from
        // requestCode.
        TestHost.waitFor("new code sent", () -> TestHost.server().log().stream()
                .filter(line -> line.startsWith("sms code for 13800000005: ")).count() == 2);
        // The countdown starts again (its first tick lands within the first second).
        String counting = activity.getString(R.string.login_reget_until_secs, 60L);
        // Both 60 and 59 are accepted, since the first tick may already have run when the check
        // happens.
        String counting59 = activity.getString(R.string.login_reget_until_secs, 59L);
        TestHost.waitFor("counting again", () -> counting.equals(getCode.getText().toString())
                || counting59.equals(getCode.getText().toString()));
    }

    /**
     * Presses get-code and blocks until the boxes are visible, the first box has focus and the
     * label shows 60 seconds left.
     */
    private void requestCode(String mobile) {
        phone.setText(mobile);
        getCode.performClick();
        String counting = activity.getString(R.string.login_reget_until_secs, 60L);
        TestHost.waitFor("code boxes and countdown", () -> codeBoxes.getVisibility() == View.VISIBLE
                && codeBoxes.getChildAt(0).isFocused() && counting.equals(getCode.getText().toString()));
    }

    /** Types into whichever box has the focus, one character at a time. */
    private void typeCode(String code) {
        for (char c : code.toCharArray()) {
            // Appends to whichever box has focus, so it depends on the page moving focus on after
            // each character. Without that, every character would go into the same box.
            focusedBox().getText().append(String.valueOf(c));
        }
    }

    /**
     * Returns the first focused box and throws AssertionError when none has focus, so a lost focus
     * fails the test at once.
     */
    private EditText focusedBox() {
        for (int i = 0; i < codeBoxes.getChildCount(); i++) {
            if (codeBoxes.getChildAt(i).isFocused()) {
                return (EditText) codeBoxes.getChildAt(i);
            }
        }
        throw new AssertionError("no code box has the focus");
    }

    /**
     * Scans the log from its end, so the newest captcha wins, and takes the line's last four
     * characters as the answer.
     */
    private String latestCaptchaAnswer() {
        List<String> log = TestHost.server().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("captcha ")) {
                return log.get(i).substring(log.get(i).length() - 4);
            }
        }
        throw new AssertionError("no captcha");
    }

    /**
     * Scans newest first for this number's code line, so after a resend the later code is
     * returned. It takes the last four characters and throws when no line matches.
     */
    private String smsCodeFor(String mobile) {
        List<String> log = TestHost.server().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("sms code for " + mobile + ": ")) {
                return log.get(i).substring(log.get(i).length() - 4);
            }
        }
        throw new AssertionError("no sms code for " + mobile);
    }
}
