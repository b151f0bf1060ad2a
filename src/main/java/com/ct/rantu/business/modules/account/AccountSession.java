/*
 * Static helpers that send account messages through the framework environment and turn the
 * returned Bundles into listener calls or plain values. login and logout send for a result, while
 * isLogin, getAst and getAccountInfo send synchronously and read the answer directly.
 * invokeOnLogin combines isLogin and login to run an action only once a user is logged in.
 */
package com.ct.rantu.business.modules.account;

import android.os.Bundle;

import cn.ninegame.genericframework.basic.Environment;
import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.basic.IResultListener;

import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.business.modules.account.model.AccountInfo;

/**
 * Business-side facade over the account module's messages (handled by LoginController).
 */
public class AccountSession {

    /**
     * Code reported to onLoginFailed when the user cancels the login.
     */
    public static final int CODE_LOGIN_CANCELLED = -106;

    public interface LoginListener {
        void onLoginSuccess(AccountInfo accountInfo);

        void onLoginFailed(String msg, int code);
    }

    public interface LogoutListener {
        void onLogoutSuccess();

        void onLogoutFailed(String msg, int code);
    }

    /**
     * Result 1 is a success, 0 a failure with errorMessage/errorCode, -1 a cancel (-106).
     */
    public static void login(final LoginListener listener) {
        env().sendMessageForResult("msg_account_login", new Bundle(), new IResultListener() {
            @Override
            public void onResult(Bundle result) {
                // A null result or a missing "result" key becomes -1 and is reported as a cancel.
                // For example, a bundle with result 0 and errorCode 5 reaches onLoginFailed with
                // code 5.
                int code = result == null ? -1 : result.getInt("result", -1);
                if (code == 1) {
                    listener.onLoginSuccess(toAccountInfo(result));
                } else if (code == 0) {
                    // errorCode reads as 0 when the key is absent.
                    listener.onLoginFailed(result.getString("errorMessage"), result.getInt("errorCode"));
                } else {
                    listener.onLoginFailed("用户取消登录", CODE_LOGIN_CANCELLED);
                }
            }
        });
    }

    public static void logout(final LogoutListener listener) {
        env().sendMessageForResult("msg_account_logout", new Bundle(), new IResultListener() {
            @Override
            public void onResult(Bundle result) {
                // Unlike login's int, the logout result is a boolean; a missing key reads as false
                // and is reported as a failure.
                if (result.getBoolean("result")) {
                    listener.onLogoutSuccess();
                } else {
                    listener.onLogoutFailed(result.getString("errorMessage"), result.getInt("errorCode"));
                }
            }
        });
    }

    public static boolean isLogin() {
        Bundle result = env().sendMessageSync("msg_account_is_login", new Bundle());
        // A null answer counts as logged out.
        return result != null && result.getBoolean("result");
    }

    public static String getAst() {
        Bundle result = env().sendMessageSync("msg_login_get_ast", new Bundle());
        // Returns null when the message gets no answer or the answer has no "ast" key.
        return result == null ? null : result.getString("ast");
    }

    /**
     * The current login info; ucid is 0 when nobody is logged in.
     */
    public static AccountInfo getAccountInfo() {
        return toAccountInfo(env().sendMessageSync("msg_account_get_login_info", new Bundle()));
    }

    public static long getCurrentUid() {
        return getAccountInfo().ucid;
    }

    /**
     * Runs onLogin when logged in; otherwise logs in first and runs onLogin or onFail by the
     * outcome.
     */
    public static void invokeOnLogin(final Runnable onLogin, final Runnable onFail) {
        // When the user is already logged in, onLogin runs at once on the calling thread and no
        // login message is sent.
        if (isLogin()) {
            onLogin.run();
            return;
        }
        login(new LoginListener() {
            @Override
            public void onLoginSuccess(AccountInfo accountInfo) {
                onLogin.run();
            }

            @Override
            public void onLoginFailed(String msg, int code) {
                // A cancelled login also ends here, because login reports cancels through
                // onLoginFailed.
                onFail.run();
            }
        });
    }

    /**
     * Copies five fields from LoginInfo; note that clusterCode is stored in cluster.
     */
    private static AccountInfo toAccountInfo(Bundle bundle) {
        LoginInfo loginInfo = LoginInfo.fromBundle(bundle);
        AccountInfo info = new AccountInfo();
        info.ucid = loginInfo.ucid;
        info.isNewAccount = loginInfo.isNewAccount;
        info.accountType = loginInfo.accountType;
        info.serviceTicket = loginInfo.serviceTicket;
        info.cluster = loginInfo.clusterCode;
        return info;
    }

    /**
     * Looked up on every call, never cached.
     */
    private static Environment env() {
        return FrameworkFacade.getInstance().getEnvironment();
    }
}
