/*
 * Framework controller that answers the account messages by delegating to LoginEngine. Every
 * message, async or sync, first goes through ensureLoginInit. While the engine is uninitialized,
 * that method registers a LoginErrorInterceptor with MasoManager and initializes LoginEngine with
 * an EnvConfig. The config holds the username, QQ and WeChat providers, minus any hidden by
 * dynamic config, plus the adapter implementations. Async messages answer through the
 * IResultListener, wrapped by LoginCallbackConverter or by the logout callbacks, while sync
 * messages return a Bundle. As the config's login listener, onResult pushes each login state
 * change to MasoManager.
 */
package com.ct.rantu.account.login.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.ninegame.genericframework.basic.BaseController;
import cn.ninegame.genericframework.basic.ControllerConfig;
import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.basic.IResultListener;
import cn.ninegame.genericframework.basic.RegisterMessages;
import cn.ninegame.maso.base.MasoManager;

import com.baymax.commonlibrary.util.JsonUtil;
import com.ct.rantu.account.adapter.impl.AccountLogger;
import com.ct.rantu.account.adapter.impl.AsyncRunner;
import com.ct.rantu.account.adapter.impl.HttpNetworkExecutor;
import com.ct.rantu.account.adapter.impl.LoginErrorHandlerImpl;
import com.ct.rantu.account.adapter.impl.LoginRequestModelImpl;
import com.ct.rantu.account.adapter.impl.LoginRunningEnvImpl;
import com.ct.rantu.account.adapter.impl.PreferenceStore;
import com.ct.rantu.account.adapter.impl.StatsReporter;
import com.ct.rantu.account.adapter.accounts.WechatAccountProvider;
import com.ct.rantu.account.adapter.accounts.QqAccountProvider;
import com.ct.rantu.account.adapter.accounts.UserNameAccountProvider;
import com.ct.rantu.account.adapter.intercept.LoginErrorInterceptor;
import com.ct.rantu.account.core.AccountLogin;
import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.core.env.EnvConfig;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.LoginCallbackConverter;
import com.ct.rantu.libraries.dynamicconfig.DynamicConfigManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * handleMessage covers login, relogin, logout, init, the WeChat intent, the QQ activity result,
 * error-code interception and direct uc login. handleMessageSync covers is_login, get_login_info
 * and get_ast.
 */
@RegisterMessages(
        messages = {"msg_account_login",
                "msg_account_relogin",
                "msg_account_logout",
                "msg_account_get_login_info",
                "msg_account_is_login",
                "msg_account_init",
                "msg_we_chat_handle_intent", "msg_login_get_ast", "msg_qq_on_activity_result",
                "msg_intercept_login_error_code",
                "msg_login_uc_directly"})
public class LoginController extends BaseController implements EnvConfig.LoginListener {

    private static final String TAG = "LoginController";

    @Override
    public void handleMessage(String targetId, Bundle bundle, IResultListener resultListener) {
        LogDelegate.info(TAG, "handleMessage: " + targetId);
        // Runs before dispatch, so every branch finds LoginEngine initialized. That is why
        // msg_account_init needs no work of its own.
        ensureLoginInit();

        if ("msg_account_login".equals(targetId)) {
            loginWithCallback(resultListener);
        } else if ("msg_account_relogin".equals(targetId)) {
            reloginWithCallback(resultListener);
        } else if ("msg_account_logout".equals(targetId)) {
            logoutWithCallback(resultListener);
        } else {
            if ("msg_account_init".equals(targetId)) {
                return;
            } else if ("msg_we_chat_handle_intent".equals(targetId)) {
                // The WeChat, QQ and error-code branches never call resultListener, and a null
                // bundle makes them do nothing.
                if (bundle != null) {
                    Intent data = bundle.getParcelable("intentData");
                    LoginEngine.handleWechatIntent(getContext(), data);
                }
            } else if ("msg_qq_on_activity_result".equals(targetId)) {
                if (bundle != null) {
                    LoginEngine.handleActivityResult(getContext(), bundle);
                }
            } else if ("msg_intercept_login_error_code".equals(targetId)) {
                if (bundle != null) {
                    // Missing keys give errorCode 0 and a null errorMessage.
                    int errorCode = bundle.getInt("errorCode");
                    String errorMessage = bundle.getString("errorMessage");
                    LoginEngine.handleLoginError(getContext(), errorMessage, errorCode);
                }
            } else if ("msg_login_uc_directly".equals(targetId)) {
                // loginWithUc checks for a null bundle itself.
                loginWithUc(bundle, resultListener);
            }
        }
    }

    // Each known id gets a fresh Bundle, and any other id returns null.
    @Override
    public Bundle handleMessageSync(String targetId, Bundle bundle) {
        LogDelegate.info(TAG, "handleMessageSync: " + targetId);
        ensureLoginInit();

        if ("msg_account_is_login".equals(targetId)) {
            Bundle result = new Bundle();
            boolean isLogin = LoginEngine.isLoggedIn();
            // Written as a boolean under "result", unlike the int "result" used for login
            // outcomes.
            result.putBoolean("result", isLogin);
            return result;
        } else if ("msg_account_get_login_info".equals(targetId)) {
            Bundle result = new Bundle();
            LoginInfo loginInfo = LoginEngine.getLoginInfo();
            // When no login info exists, the caller gets an empty Bundle rather than null.
            if (loginInfo != null) {
                result = loginInfo.toBundle();
            }
            return result;
        } else if ("msg_login_get_ast".equals(targetId)) {
            Bundle result = new Bundle();
            String session = LoginEngine.getSessionKey();
            // With no session, null is stored under "ast", so getString on it returns null.
            result.putString("ast", session);
            return result;
        }
        return null;
    }

    @Override
    public void init(ControllerConfig mConfig) {
        super.init(mConfig);
    }

    private void ensureLoginInit() {
        // All setup is guarded by this check, so the interceptor is registered only on calls that
        // find LoginEngine uninitialized.
        if (!LoginEngine.isInitialized()) {
            LogDelegate.info(TAG, "begin checkLoginInit");
            MasoManager.INSTANCE.registerInterceptor(new LoginErrorInterceptor());
            LoginEngine.init(buildEnvConfig());
        }
    }

    private EnvConfig buildEnvConfig() {
        // Hidden types are removed before the list reaches the builder, so LoginEngine never
        // receives them.
        List<AccountLogin> providers = createAccountProviders();
        applyHiddenTypes(providers);

        // The application context, not an activity, is used for both the config and
        // PreferenceStore.
        Context ctx = FrameworkFacade.getInstance().getEnvironment().getApplicationContext();
        // withLoginListener(this) is what routes login state changes to onResult.
        return new EnvConfig.Builder(ctx)
                .withAccounts(providers)
                .withLogger(new AccountLogger())
                .withAccountService(new LoginRequestModelImpl())
                .withRequestHandler(new HttpNetworkExecutor())
                .withStorage(new PreferenceStore(ctx))
                .withDispatcher(new AsyncRunner())
                .withActivityHost(new LoginRunningEnvImpl())
                .withErrorHandler(new LoginErrorHandlerImpl())
                .withEventTracker(new StatsReporter())
                .withLoginListener(this)
                .build();
    }

    /**
     * 根据动态配置，从登录方式列表中移除被隐藏的方式
     */
    private void applyHiddenTypes(List<AccountLogin> providers) {
        List<String> hiddenTypes = null;
        // The value is a JSON array of login type strings. For example, ["a","b"] calls
        // removeProviderByType for "a" and then for "b". A null or empty string, a null array from
        // JsonUtil.toJsonArray, or an empty array leaves providers unchanged.
        String hiddenTypesStr = DynamicConfigManager.getInstance().getString("account_login_hidden_types");
        if (hiddenTypesStr != null && hiddenTypesStr.length() > 0) {
            JSONArray array = JsonUtil.toJsonArray(hiddenTypesStr);
            if (array != null && array.length() > 0) {
                hiddenTypes = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String type = array.optString(i);
                    if (type != null) {
                        hiddenTypes.add(type);
                    }
                }
            }
        }
        if (hiddenTypes != null) {
            for (String type : hiddenTypes) {
                removeProviderByType(providers, type);
            }
        }
    }

    // Removes at most one provider per call. If several providers share targetType, the loop keeps
    // the last match and only that one is removed. Removal happens after the loop because removing
    // inside the for-each would throw ConcurrentModificationException.
    private void removeProviderByType(List<AccountLogin> providers, String targetType) {
        AccountLogin target = null;
        for (AccountLogin provider : providers) {
            if (provider.getLoginType().equals(targetType)) {
                target = provider;
            }
        }
        if (target != null) {
            providers.remove(target);
        }
    }

    @NonNull
    private List<AccountLogin> createAccountProviders() {
        // This order is the order passed to withAccounts.
        List<AccountLogin> providers = new ArrayList<>();
        providers.add(new UserNameAccountProvider());
        providers.add(new QqAccountProvider());
        providers.add(new WechatAccountProvider());
        return providers;
    }

    private void loginWithCallback(final IResultListener resultListener) {
        // The listener receives int result bundles of 1, 0 or -1 through ResultCallbackAdapter.
        LoginEngine.login(LoginCallbackConverter.adaptCallback(resultListener));
    }

    // 先登出，登出成功后再重新登录
    private void reloginWithCallback(final IResultListener resultListener) {
        // Relogin logs out first. ReloginCallback starts the new login from the logout's
        // onSuccess.
        LoginEngine.logout(new ReloginCallback(resultListener));
    }

    private void logoutWithCallback(final IResultListener resultListener) {
        // The listener gets a boolean result bundle from LogoutResultCallback, not the int codes
        // used for login.
        LoginEngine.logout(new LogoutResultCallback(resultListener));
    }

    private void loginWithUc(Bundle params, IResultListener resultListener) {
        if (params != null) {
            // The account registered as "uc" is cast to UserNameAccountProvider. If none is found,
            // or params is null, resultListener is never called.
            UserNameAccountProvider provider = (UserNameAccountProvider) LoginEngine.getAccount("uc");
            if (provider != null) {
                // A login of this type through the state machine; the provider reads userName and
                // password from the extras.
                params.putString("accountType", provider.getLoginType());
                // The same params bundle, now carrying accountType, is passed as the login extras.
                LoginEngine.login(params, LoginCallbackConverter.adaptCallback(resultListener));
            }
        }
    }

    @Override
    public void onResult(int loginState, LoginInfo user) {
        LogDelegate.info(TAG, "onLoginStateChanged, state:" + loginState);
        // Any state other than 1, or a null user, reports ucid 0 and an empty session. For
        // example, state 1 with ucid 42 and session "s" reports (42, "s").
        long ucid = 0;
        String ucst = null;
        if (loginState == 1 && user != null) {
            ucid = user.ucid;
            ucst = LoginEngine.getSessionKey();
        }
        // A null or empty session key is sent as "" rather than null.
        MasoManager.INSTANCE.updateLoginState(ucid, TextUtils.isEmpty(ucst) ? "" : ucst);
        LogDelegate.info(TAG, "onLoginStateChanged, udpate MAGA state:" + loginState + " , ucid:" + ucid);
    }
}
