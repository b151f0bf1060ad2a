/*
 * Plays WeChat login without the WeChat app: clicking the button starts an intent to
 * com.tencent.mm whose scope and state extras are checked, and answerFromWechat replies by
 * creating WXEntryActivity with the _wxapi_ reply extras. The code-for-token request goes to
 * api.weixin.qq.com, which TestHost maps to its local account server; one test points it at a
 * closed port and maps it back afterwards. The tests cover a first login, the cancel and
 * transport-failure toasts, and a reply carrying a stale state.
 */
package com.ct.rantu.account.adapter.accounts;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.ct.rantu.R;
import com.ct.rantu.account.TestHost;
import com.ct.rantu.account.api.WXEntryActivity;
import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.login.fragment.MainLoginEntranceFragment;
import com.ct.rantu.business.BusinessActivity;

import accountserver.HostMapping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: logging in with WeChat from the entrance page. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    private BusinessActivity activity;
    private final TestHost.Answer answer = new TestHost.Answer();

    @Test
    public void wechatButtonLogsInThroughTheWechatApp() {
        MainLoginEntranceFragment entrance = openEntrance();

        // The state in this request has to come back unchanged in the reply, or the reply is
        // ignored, as the last test shows.
        Intent request = clickWechat(entrance);
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        String state = request.getStringExtra("_wxapi_sendauth_req_state");
        assertFalse(state.isEmpty());
        // The thirdPartyUid assertion expects the local server to answer this code with the openid
        // oid_wx-first-login.
        answerFromWechat(0, "wx-first-login", state);
        TestHost.completeProfile("微微");

        TestHost.waitFor("the login result", () -> answer.count > 0);
        Bundle result = answer.result;
        assertEquals(1, result.getInt("result"));
        assertEquals("wechat", result.getString("accountType"));
        assertTrue(result.getBoolean("isNewAccount"));
        assertEquals("oid_wx-first-login", result.getString("thirdPartyUid"));
        assertTrue(TestHost.env().sendMessageSync("msg_account_is_login", new Bundle()).getBoolean("result"));
    }

    @Test
    public void cancelAndUnreachableTokenServerAreToldOnThePage() {
        MainLoginEntranceFragment entrance = openEntrance();
        Intent request = clickWechat(entrance);
        // errCode -2 with no code is the user's cancel, which the page shows as the cancelled
        // toast.
        answerFromWechat(-2, null, request.getStringExtra("_wxapi_sendauth_req_state"));
        TestHost.idle();
        assertEquals(activity.getString(R.string.login_cancelled), ShadowToast.getTextOfLatestToast());

        request = clickWechat(entrance);
        // Nothing listens on port 1, so the code-for-token request fails in transport.
        System.setProperty(HostMapping.HOSTS_PROPERTY, "api.weixin.qq.com=127.0.0.1:1");
        // The finally block makes TestHost.server() rewrite the host mapping back to the local
        // server even when the wait fails, so later tests are not left on port 1.
        try {
            answerFromWechat(0, "wx-unreachable", request.getStringExtra("_wxapi_sendauth_req_state"));
            String error = activity.getString(R.string.login_wechat_access_token_error);
            TestHost.waitFor("the access-token error", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestHost.server();
        }
        // Neither the cancel nor the failed exchange answers the msg_account_login caller.
        assertEquals(0, answer.count);
    }

    @Test
    public void wrongStateIsIgnoredAndReplyWithoutTokenFailsWith102() {
        // No entrance page here: after msg_account_init the WeChat provider is called directly
        // with a Recorder.
        activity = TestHost.boot();
        TestHost.env().sendMessage("msg_account_init");
        TestHost.Recorder recorder = new TestHost.Recorder();
        LoginEngine.getAccount("wechat").login(activity, recorder);
        String state = shadowOf(activity).getNextStartedActivity().getStringExtra("_wxapi_sendauth_req_state");

        // This state differs from the issued one; if the reply were handled, the first recorded
        // event would come from it rather than from the empty code below.
        answerFromWechat(0, "wx-stale-code", state + "0");
        // An empty code gets a token reply without token and openid.
        answerFromWechat(0, "", state);

        TestHost.waitFor("the login outcome", () -> !recorder.events.isEmpty());
        assertEquals("failed -102 " + activity.getString(R.string.login_wechat_access_token_error),
                recorder.events.get(0));
    }

    private MainLoginEntranceFragment openEntrance() {
        activity = TestHost.boot();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        TestHost.env().sendMessageForResult("msg_account_login", null, answer);
        TestHost.waitFor("the login entrance", () -> TestHost.topPage() instanceof MainLoginEntranceFragment);
        return (MainLoginEntranceFragment) TestHost.topPage();
    }

    /** Clicks the wechat button; returns the request the WeChat app was started with. */
    private Intent clickWechat(MainLoginEntranceFragment entrance) {
        TestHost.loginButton(entrance, R.string.entrance_display_name_wechat).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getPackage());
        return request;
    }

    /** The WeChat app's answer, as it opens WXEntryActivity. */
    private static void answerFromWechat(int errCode, String code, String state) {
        // create() alone runs WXEntryActivity's onCreate, which is enough to hand it the reply;
        // the activity is never resumed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtra("_wxapi_command_type", 1);
        intent.putExtra("_wxapi_baseresp_errcode", errCode);
        intent.putExtra("_wxapi_sendauth_resp_token", code);
        intent.putExtra("_wxapi_sendauth_resp_state", state);
        Robolectric.buildActivity(WXEntryActivity.class, intent).create();
    }

}
