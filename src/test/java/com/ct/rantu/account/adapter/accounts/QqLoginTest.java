/*
 * Plays QQ login through the entrance page without the QQ app: openEntrance boots a fresh host,
 * installs a package named com.tencent.mobileqq so QQ is offered, and asks for login with
 * msg_account_login. answerFromQq then takes the intent the page started and returns an activity
 * result for it, as the QQ app would. The tests check the answered bundle after profile
 * completion, the failure codes a provider callback sees, and that a cancel only shows a toast.
 */
package com.ct.rantu.account.adapter.accounts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.ct.rantu.R;
import com.ct.rantu.account.TestHost;
import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.login.fragment.MainLoginEntranceFragment;
import com.ct.rantu.business.BusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: logging in with QQ from the entrance page. */
@RunWith(RobolectricTestRunner.class)
public class QqLoginTest {

    /**
     * answerFromQq reads the intents this activity started, so it must be the host the entrance
     * page runs in; openEntrance swaps it for the framework's current activity.
     */
    private BusinessActivity activity;
    /**
     * Gets the msg_account_login answer; count stays 0 until the login flow answers the caller.
     */
    private final TestHost.Answer answer = new TestHost.Answer();

    @Test
    public void qqButtonLogsInThroughTheQqApp() {
        MainLoginEntranceFragment entrance = openEntrance();

        TestHost.loginButton(entrance, R.string.entrance_display_name_qq).performClick();
        // The assertions below expect this reply's gender string to come back as thirdPartyGender
        // 0 and the other fields as sent.
        answerFromQq(Activity.RESULT_OK, response("{\"access_token\":\"qq-token-1\",\"openid\":\"qq-open-1\","
                + "\"expires_in\":\"7776000\",\"nickname\":\"小青\",\"gender\":\"女\","
                + "\"figureurl_qq_2\":\"http://q.example/qq-open-1.png\"}"));
        // No profile is held for this user, so the login waits on the profile-completion page
        // until it is filled in and confirmed.
        TestHost.completeProfile("小青");

        TestHost.waitFor("the login result", () -> answer.count > 0);
        Bundle result = answer.result;
        assertEquals(1, result.getInt("result"));
        assertEquals("qq", result.getString("accountType"));
        assertEquals("qq-open-1", result.getString("thirdPartyUid"));
        assertEquals("小青", result.getString("thirdPartyNickName"));
        assertEquals(0, result.getInt("thirdPartyGender"));
        assertEquals("http://q.example/qq-open-1.png", result.getString("thirdPartyAvatarUri"));
    }

    @Test
    public void emptyTokenFailsWith102AndSdkErrorPassesItsCodeAndMessage() {
        openEntrance();
        TestHost.Recorder recorder = new TestHost.Recorder();

        // Calling the provider directly with a Recorder turns each outcome into a callback event
        // rather than a page toast.
        LoginEngine.getAccount("qq").login(activity, recorder);
        answerFromQq(Activity.RESULT_OK, response("{\"access_token\":\"\",\"openid\":\"qq-open-2\",\"expires_in\":\"7776000\"}"));
        TestHost.waitFor("the empty-token outcome", () -> recorder.events.size() == 1);
        // An empty access_token is reported as code -102 with the access-token error text.
        assertEquals("failed -102 " + activity.getString(R.string.login_qq_access_token_error), recorder.events.get(0));

        // The same recorder is reused, so its events pile up and each wait below looks for one
        // more.
        LoginEngine.getAccount("qq").login(activity, recorder);
        // With these error extras and no key_response, the failure carries the given code and
        // message as they are.
        answerFromQq(Activity.RESULT_OK, new Intent().putExtra("key_error_code", 100044)
                .putExtra("key_error_msg", "签名错误"));
        TestHost.waitFor("the SDK error outcome", () -> recorder.events.size() == 2);
        assertEquals("failed 100044 签名错误", recorder.events.get(1));

        // A reply without expires_in still exchanges the token for a login.
        LoginEngine.getAccount("qq").login(activity, recorder);
        answerFromQq(Activity.RESULT_OK, response("{\"access_token\":\"qq-token-3\",\"openid\":\"qq-open-3\"}"));
        TestHost.waitFor("the outcome without expiry", () -> recorder.events.size() == 3);
        assertEquals("success", recorder.events.get(2));
    }

    @Test
    public void cancelInQqShowsCancelledToast() {
        MainLoginEntranceFragment entrance = openEntrance();

        TestHost.loginButton(entrance, R.string.entrance_display_name_qq).performClick();
        answerFromQq(Activity.RESULT_CANCELED, null);

        String cancelled = activity.getString(R.string.login_cancelled);
        TestHost.waitFor("the cancelled toast", () -> cancelled.equals(ShadowToast.getTextOfLatestToast()));
        // A cancel leaves the msg_account_login caller unanswered.
        assertEquals(0, answer.count);
    }

    /** Opens the entrance page; activity is then the page's own host activity. */
    private MainLoginEntranceFragment openEntrance() {
        activity = TestHost.boot();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        TestHost.env().sendMessageForResult("msg_account_login", null, answer);
        TestHost.waitFor("the login entrance", () -> TestHost.topPage() instanceof MainLoginEntranceFragment);
        activity = (BusinessActivity) TestHost.env().getCurrentActivity();
        return (MainLoginEntranceFragment) TestHost.topPage();
    }

    /** The QQ app's answer to the sign-in it was started for, delivered to the host activity. */
    private void answerFromQq(int resultCode, Intent data) {
        // getNextStartedActivity consumes the intent, so each answer needs its own login start
        // before it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", started.getPackage());
        shadowOf(activity).receiveResult(started, resultCode, data);
    }

    private static Intent response(String json) {
        return new Intent().putExtra("key_response", json);
    }

}
