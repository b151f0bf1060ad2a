/*
 * Opens the login entrance page with msg_account_login and drives its flows. These are a password
 * login through the account page, a first login that needs profile completion, hidden and
 * forbidden login types from dynamic config, a missing app, a cancelled app login and back.
 * openEntrance has to run first in each test, since it sets answer and activity. Buttons are found
 * by their label text inside layout_buttons, so the order checks and the clicks both go through
 * the label list.
 */
package com.ct.rantu.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.aligame.uikit.widget.NGSVGImageView;
import com.ct.rantu.R;
import com.ct.rantu.account.TestHost;
import com.ct.rantu.account.adapter.accounts.uc.UCAccountLoginFragment;
import com.ct.rantu.account.login.fragment.MainLoginEntranceFragment;
import com.ct.rantu.business.BusinessActivity;
import com.ct.rantu.business.hybrid.SimpleWebViewFragment;
import com.ct.rantu.libraries.svg.SvgIconRegistry;
import com.ct.rantu.user.profile.fragment.ProfileCompleteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 4: the login entrance page opened by msg_account_login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginEntranceTest {

    /**
     * The page's own host activity, not the activity TestHost booted; set by openEntrance.
     */
    private BusinessActivity activity;
    private TestHost.Answer answer;

    /** Opens the entrance page; activity is then the page's own host activity. */
    private MainLoginEntranceFragment openEntrance() {
        TestHost.boot();
        answer = new TestHost.Answer();
        TestHost.env().sendMessageForResult("msg_account_login", new Bundle(), answer);
        TestHost.waitFor("entrance page", () -> TestHost.topPage() instanceof MainLoginEntranceFragment);
        // The entrance page runs in an activity of its own, which becomes the current activity.
        activity = (BusinessActivity) TestHost.env().getCurrentActivity();
        return (MainLoginEntranceFragment) TestHost.topPage();
    }

    /** Logs in on the UC account page that the entrance page's UC button opens. */
    private void logInWithPassword(MainLoginEntranceFragment page, String name, String password) {
        button(page, "UC账号").performClick();
        TestHost.waitFor("uc account page", () -> TestHost.topPage() instanceof UCAccountLoginFragment);
        UCAccountLoginFragment ucPage = (UCAccountLoginFragment) TestHost.topPage();
        // The switch button is pressed before the account and password fields are filled and the
        // password login button is pressed.
        ucPage.findViewById(R.id.btn_switch).performClick();
        ((TextView) ucPage.findViewById(R.id.account_input)).setText(name);
        ((TextView) ucPage.findViewById(R.id.pwd_input)).setText(password);
        ucPage.findViewById(R.id.btn_pwd_login).performClick();
    }

    private static ViewGroup buttons(MainLoginEntranceFragment page) {
        return (ViewGroup) page.findViewById(R.id.layout_buttons);
    }

    private static List<String> labels(MainLoginEntranceFragment page) {
        List<String> labels = new ArrayList<>();
        ViewGroup buttons = buttons(page);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            labels.add(((TextView) buttons.getChildAt(i).findViewById(R.id.tv_login_method_label)).getText().toString());
        }
        return labels;
    }

    private static View button(MainLoginEntranceFragment page, String label) {
        ViewGroup buttons = buttons(page);
        // indexOf gives -1 for a missing label, and getChildAt(-1) returns null, so the caller's
        // click would fail.
        return buttons.getChildAt(labels(page).indexOf(label));
    }

    @Test
    public void guestLogsInWithUcAccountThroughEntrancePage() {
        MainLoginEntranceFragment page = openEntrance();
        // A held profile for ucid 10001 means no completion page comes between the login and its
        // result.
        TestHost.holdProfile(10001);
        TestHost.Answer stateChanges = new TestHost.Answer();
        // Registered before the login, so the state change it fires is caught.
        TestHost.env().registerNotification("notify_Login_state_changed", stateChanges);

        // Labels come in this order: the account button first, then the two app buttons.
        assertEquals(Arrays.asList("UC账号", "微信", "QQ"), labels(page));
        int[] icons = {R.raw.account_login_uc_bt, R.raw.account_login_weixin_bt, R.raw.account_login_qq_bt};
        for (int i = 0; i < icons.length; i++) {
            Drawable drawn = ((NGSVGImageView) buttons(page).getChildAt(i).findViewById(R.id.img_login_method_logo)).getDrawable();
            // The drawable is a class nested in NGSVGImageView, and its intrinsic width matches
            // the registry icon, so each button draws the icon registered for its id.
            assertSame(NGSVGImageView.class, drawn.getClass().getEnclosingClass());
            assertEquals(SvgIconRegistry.getIcon(icons[i]).getWidth(), drawn.getIntrinsicWidth());
        }

        logInWithPassword(page, "testuser", "secret123");
        // The result and the state notification can arrive in either order, so the test waits for
        // both.
        TestHost.waitFor("login result", () -> answer.count > 0 && stateChanges.count > 0);

        assertEquals(1, answer.result.getInt("result"));
        long ucid = answer.result.getLong("ucid");
        assertEquals(10001, ucid);
        assertEquals("uc", answer.result.getString("accountType"));
        // A finished login removes the page and destroys its host activity.
        assertFalse(page.isAdded());
        assertTrue(activity.isDestroyed());
        assertTrue(TestHost.env().sendMessageSync("msg_account_is_login", new Bundle()).getBoolean("result"));
        assertEquals(1, stateChanges.result.getInt("state"));
        assertEquals(ucid, stateChanges.result.getLong("ucid"));
    }

    @Test
    public void firstLoginCompletesProfileOrStaysOnBack() {
        MainLoginEntranceFragment page = openEntrance();
        TestHost.Answer stateChanges = new TestHost.Answer();
        TestHost.env().registerNotification("notify_Login_state_changed", stateChanges);

        // No profile held for the account: the completion page opens; back leaves the entrance page.
        logInWithPassword(page, "alice", "wonderland");
        TestHost.waitFor("profile completion page", () -> TestHost.topPage() instanceof ProfileCompleteFragment);
        // Back on the completion page cancels the login: a toast shows, the entrance stays on top,
        // no result goes out and the user is still logged out.
        activity.onBackPressed();
        TestHost.waitFor("cancel toast", () -> "已取消登录".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(page, TestHost.topPage());
        assertEquals(0, answer.count);
        assertFalse(TestHost.env().sendMessageSync("msg_account_is_login", new Bundle()).getBoolean("result"));

        // The second attempt completes the profile, so the login finishes as ucid 10002 and the
        // whole stack closes.
        logInWithPassword(page, "alice", "wonderland");
        TestHost.completeProfile("爱丽丝");
        TestHost.waitFor("login result", () -> answer.count > 0 && stateChanges.count > 0);
        assertEquals(1, answer.result.getInt("result"));
        assertEquals(10002, answer.result.getLong("ucid"));
        assertEquals(1, stateChanges.result.getInt("state"));
        assertTrue(activity.isDestroyed());
        assertEquals(null, TestHost.topPage());
    }

    @Test
    public void hiddenTypesAreNotOfferedAndForbiddenTypesOpenTheRedirectPage() {
        SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("dynamic_config", Context.MODE_PRIVATE);
        // The hidden list drops a type from the buttons. The forbidden entry names the blocked
        // types and the page to open instead.
        config.edit()
                .putString("account_login_hidden_types", "[\"qq\"]")
                .putString("account_login_forbidden_types", "{\"accounts\":[\"wechat\"],\"err_redirect_url\":\"https://example.com/forbidden\"}")
                .commit();
        // The package is installed so the click gets past a missing-app check and reaches the
        // forbidden-type handling.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.tencent.mm"));
        MainLoginEntranceFragment page = openEntrance();

        // The hidden type has no button, while the forbidden one still shows.
        assertEquals(Arrays.asList("UC账号", "微信"), labels(page));

        button(page, "微信").performClick();
        TestHost.waitFor("redirect page", () -> TestHost.topPage() instanceof SimpleWebViewFragment);
        assertEquals("https://example.com/forbidden", TestHost.topPage().getArguments().getString("url"));
        // The forbidden type opens the redirect page with its url argument. No app activity starts
        // and no result goes out.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(0, answer.count);
    }

    @Test
    public void missingAppCancelledLoginAndBackLeaveAsGuest() {
        // Only one of the two app packages is installed, so the other button meets a missing app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.tencent.mobileqq"));
        MainLoginEntranceFragment page = openEntrance();

        // WeChat is not installed: the toast names the method and nothing starts.
        button(page, "微信").performClick();
        TestHost.idle();
        assertEquals("您还没有安装微信，请安装后再登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // QQ is installed: loading shows and the QQ app is asked to sign in; it answers cancel.
        button(page, "QQ").performClick();
        TestHost.idle();
        // The loading dialog shows and a Stat log line records the method and that the login is
        // valid.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowLog.getLogsForTag("Stat").stream().anyMatch(
                log -> log.msg.contains("page=btn_login") && log.msg.contains("loginmethod=qq") && log.msg.contains("isLoginValid=true")));
        Intent qqRequest = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qqRequest.getComponent().getPackageName());
        // Feeds a cancel back as the app's answer. The loading dialog closes and the page stays.
        shadowOf(activity).receiveResult(qqRequest, Activity.RESULT_CANCELED, null);
        TestHost.waitFor("cancel toast", () -> "已取消登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(page.isAdded());

        // The invite-code link asks the user module for its dialog.
        page.findViewById(R.id.tv_ask_invite_code).performClick();
        // The invite-code link was clicked; its dialog shows once the main looper has run.
        TestHost.idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Back before any result leaves the page's own activity and the host hears a cancel.
        activity.onBackPressed();
        // Back on the entrance page finishes its activity, and the caller hears -1.
        assertTrue(activity.isFinishing());
        TestHost.waitFor("cancel result", () -> answer.count > 0);
        assertEquals(-1, answer.result.getInt("result"));
        assertFalse(TestHost.env().sendMessageSync("msg_account_is_login", new Bundle()).getBoolean("result"));
    }

    /**
     * A PackageInfo with just the package name is enough for the shadow package manager to count
     * the app as installed.
     */
    private static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        return info;
    }
}
