/*
 * Runs the account module's manual test page end to end under Robolectric: it presses the page's
 * buttons and checks the text each one writes into the result view. Between those checks it walks
 * the login pages a user would see, then logs out, then backs out of the entrance page as a guest.
 * The page field is set once the page is on top, and click and resultText read it.
 */
package com.ct.rantu.account.login;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ct.rantu.R;
import com.ct.rantu.account.TestHost;
import com.ct.rantu.account.adapter.accounts.uc.UCAccountLoginFragment;
import com.ct.rantu.account.login.fragment.MainLoginEntranceFragment;
import com.ct.rantu.account.login.fragment.TestAccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Issue 11: the account module's manual test page, each button through AccountSession.
 */
@RunWith(RobolectricTestRunner.class)
public class TestAccountPageTest {

    private TestAccountFragment page;

    /**
     * Clicks, lets TestHost.idle run the pending work, then reads the result text. Steps whose
     * text may arrive later, such as login and logout, poll resultText with waitFor instead.
     */
    private String click(int buttonId) {
        page.findViewById(buttonId).performClick();
        TestHost.idle();
        return resultText();
    }

    private String resultText() {
        return ((TextView) page.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void clickRoundThroughLoginInfoAstAndLogout() {
        TestHost.boot();
        TestHost.holdProfile(10001);
        TestHost.Answer session = new TestHost.Answer();
        // This Answer gathers the login-state notifications in count and result; after login, its
        // result supplies the ucid, cluster code and service ticket that the expected texts are
        // built from.
        TestHost.env().registerNotification("notify_Login_state_changed", session);
        TestHost.env().startFragment(TestAccountFragment.class.getName(), null);
        TestHost.waitFor("test page", () -> TestHost.topPage() instanceof TestAccountFragment);
        page = (TestAccountFragment) TestHost.topPage();

        assertEquals("is start: false", click(R.id.btn_is_login));
        assertEquals("无登录用户信息！", click(R.id.btn_get_login_info));

        // "login" opens the entrance page; the user logs in with the UC account's password.
        click(R.id.btn_pwd_login);
        TestHost.waitFor("entrance page", () -> TestHost.topPage() instanceof MainLoginEntranceFragment);
        ViewGroup methods = (ViewGroup) TestHost.topPage().getView().findViewById(R.id.layout_buttons);
        // Takes the first child of the method layout and expects it to open the UC account page,
        // so reordering the login methods breaks this step; LoginStateTest picks the method by its
        // tag instead.
        methods.getChildAt(0).performClick();
        TestHost.waitFor("uc account page", () -> TestHost.topPage() instanceof UCAccountLoginFragment);
        UCAccountLoginFragment ucPage = (UCAccountLoginFragment) TestHost.topPage();
        ucPage.findViewById(R.id.btn_switch).performClick();
        ((TextView) ucPage.findViewById(R.id.account_input)).setText("testuser");
        ((TextView) ucPage.findViewById(R.id.pwd_input)).setText("secret123");
        ucPage.findViewById(R.id.btn_pwd_login).performClick();
        // Both parts are needed: the text shows the page got the answer, and a count above zero
        // means session.result holds the bundle read below.
        TestHost.waitFor("login text", () -> resultText().startsWith("登录成功")
                && session.count > 0);
        assertSame(page, TestHost.topPage());
        long ucid = session.result.getLong("ucid");
        // Cluster code and service ticket joined by a bar, the same form msg_login_get_ast returns
        // in LoginStateTest.
        String ast = session.result.getString("clusterCode") + "|" + session.result.getString("serviceTicket");

        assertEquals("is start: true", click(R.id.btn_is_login));
        assertEquals("成功获取登录用户信息! ucid:" + ucid + ",新注册用户：false, 账号类型：uc", click(R.id.btn_get_login_info));
        assertEquals("AST: " + ast, click(R.id.btn_getAST));
        assertEquals("登录态下输出 hello world: ast:" + ast, click(R.id.btn_invokeOnLogin));
        click(R.id.btn_logout);
        TestHost.waitFor("logout text", () -> resultText().startsWith("登出"));
        assertEquals("登出成功！ ast:null", resultText());
        assertEquals("is start: false", click(R.id.btn_is_login));

        // A guest who leaves the entrance page with back closes its activity and gets the cancel text.
        click(R.id.btn_pwd_login);
        TestHost.waitFor("entrance page", () -> TestHost.topPage() instanceof MainLoginEntranceFragment);
        Activity entrance = TestHost.env().getCurrentActivity();
        // Backing out as a guest must destroy the entrance activity, leave the test page on top
        // and write the cancel text.
        entrance.onBackPressed();
        TestHost.waitFor("cancel text", () -> "用户取消登录".equals(resultText()));
        assertTrue(entrance.isDestroyed());
        assertSame(page, TestHost.topPage());
    }
}
