/*
 * Static entry point of the login module, built around a single LoginEngine instance. init creates
 * that instance from an EnvConfig, copies the config's collaborators into global holders, loads
 * the stored session, registers the providers and starts the LoginStateMachine. Login, logout and
 * activity results are posted as messages to that machine and answered asynchronously, while
 * session queries read the LoginSession directly. Every static method except isInitialized,
 * getConfig and handleLoginError throws a RuntimeException until init has run.
 */
package com.ct.rantu.account.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ct.rantu.account.adapter.accounts.WechatAccountProvider;
import com.ct.rantu.account.core.env.EnvConfig;
import com.ct.rantu.account.core.model.AccountServiceHolder;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.model.LoginSession;
import com.ct.rantu.account.core.util.EventTrackerHolder;
import com.ct.rantu.account.core.util.AccountHostBridge;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.NetworkExecutorHolder;
import com.ct.rantu.account.core.util.TaskRunnerHolder;


/**
 * 账号模块的核心，负责业务统筹和接口暴露，同时所有对外API已static化便于调用
 * <ul>
 * <li>登录态管理</li>
 * <li>接口 / 网络参数管理</li>
 * </ul>
 *
 */
public class LoginEngine {
    private static final String TAG = "LoginEngine";
    /**
     * Set by init; each call to init builds a new engine and replaces this one.
     */
    private static LoginEngine instance;
    private EnvConfig config;
    private LoginAccountContainer accountContainer;
    private LoginSession loginModel;
    private LoginStateMachine stateMachine;
    private EnvConfig.LoginListener engineCallback;
    /**
     * Package-private so EngineCallbackForwarder can read it on every result; null means results
     * are dropped.
     */
    EnvConfig.LoginListener userListener;
    public LoginEngine(@NonNull EnvConfig config) {
        // The forwarder reads userListener only when a result arrives, so it can be created before
        // any user listener is set.
        engineCallback = new EngineCallbackForwarder(this);
        this.config = config;
        accountContainer = new LoginAccountContainer();
        loginModel = new LoginSession(config.getStorage());

        stateMachine = new LoginStateMachine(loginModel, accountContainer, config);
        stateMachine.setLoginListener(engineCallback);
    }

    private void startStateMachine() {
        stateMachine.start();
    }

    public static void init(@NonNull EnvConfig config) {
        LogDelegate.info(TAG, "init beigin!");
        // The instance must exist first, because setUserListener throws without it.
        instance = new LoginEngine(config);
        setUserListener(config.getLoginListener());
        // Installs the global holders before the session and the state machine run, since the
        // machine can call AccountServiceHolder.autoLogin when it finds a stored ticket.
        initHelper(config);
        // The stored ticket is loaded before the state machine starts, because its initial state
        // picks logged-in or tourist by checking that ticket.
        instance.initSession();
        instance.initAccounts(config);
        instance.startStateMachine();
        LogDelegate.info(TAG, "init complete!");
    }

    public static boolean isInitialized() {
        return (instance != null);
    }

    /**
     * Reads the session directly instead of going through the state machine, so the result can
     * change before a queued login or logout has been processed.
     */
    public static boolean isLoggedIn() {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        return instance.loginModel
                .hasServiceTicket();
    }

    public static void login(LoginCallback callback) {
        login(null, callback);
    }

    /**
     * Queues MSG_LOGIN with the callback as the message object and the extras as its data; extras
     * may be null.
     */
    public static void login(Bundle extras, LoginCallback callback) {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        Message msg = instance.stateMachine.obtainMessage(
                LoginStateMachine.MSG_LOGIN, callback);
        msg.setData(extras);
        msg.sendToTarget();
    }

    public static LoginInfo getLoginInfo() {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        if (instance.loginModel != null) {
            return instance.loginModel.toLoginInfo();
        } else {
            return null;
        }
    }

    public static void logout(LogoutCallback callback) {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        // Logout is asynchronous. Its outcome reaches the callback through onSuccess or onFailed on
        // the UI runner.
        instance.stateMachine.sendMessage(
                LoginStateMachine.MSG_LOGOUT, callback);
    }

    /**
     * Replaces any previous listener; later state changes go only to the new one.
     */
    public static void setUserListener(EnvConfig.LoginListener userListener) {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        instance.userListener = userListener;
    }
    /**
     * 微信回调intent
     */
    public static void handleWechatIntent(Context context, Intent intent) {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        // Whatever is registered under the wechat key must be a WechatAccountProvider, or the cast
        // throws; with nothing registered, the intent is ignored.
        AccountLogin accountLogin = instance.accountContainer.getAccount(LoginConstants.AccountConstants.WECHAT);
        if (accountLogin != null) {
            WechatAccountProvider wechatAccount = (WechatAccountProvider) accountLogin;
            wechatAccount.handleIntent(context, intent);
        }
    }
    /**
     * 将Activity结果交给状态机处理
     */
    public static void handleActivityResult(Context context, Bundle bundle) {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        // Only LoginingState handles this message, reading requestCode, resultCode and intentData
        // from the bundle; in every other state it goes unhandled.
        Message msg = instance.stateMachine.obtainMessage(LoginStateMachine.MSG_ACTIVITY_RESULT);
        msg.setData(bundle);
        msg.sendToTarget();
    }
    /**
     * Hands a login error to the configured error handler; ignored before init
     */
    public static void handleLoginError(Context context, String errMsg, int errCode) {
        if (instance != null) {
            instance.config.getErrorHandler().handle(context, errMsg, errCode);
        }
    }
    public static String getSessionKey() {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        String sessionTicket = instance.loginModel.getServiceTicket();
        // Joins the cluster code and the ticket with a pipe, so cluster 7 and ticket abc give
        // 7|abc; the result is null when there is no ticket.
        return TextUtils.isEmpty(sessionTicket) ? null : instance.loginModel.getClusterCode() + "|" + sessionTicket;
    }

    public static AccountLogin getAccount(String accountType) {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        return instance.accountContainer.getAccount(accountType);
    }

    /**
     * Returns the live container, not a copy.
     */
    public static LoginAccountContainer getAccountContainer() {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        return instance.accountContainer;
    }

    public static LoginSession getLoginModel() {
        if (instance == null) {
            throw new RuntimeException("not initialized");
        }
        // Returns the live session, not a copy; changes made through it bypass the state machine.
        return instance.loginModel;
    }
    public static EnvConfig getConfig() {
        // Unlike most getters here, it returns null instead of throwing before init.
        return instance == null ? null : instance.config;
    }
    /**
     * init user session
     */
    void initSession() {
        loginModel.loadServiceTicket();
        // Reports state 1 with the loaded info even when no ticket was found; the state machine
        // reports again when it enters the tourist or logged-in state.
        engineCallback.onResult(1, loginModel.toLoginInfo());
    }

    /**
     * Init user config
     *
     * @param config initial data
     */
    void initAccounts(EnvConfig config) {
        // Replaces the container's providers with the config's list; a null or empty list leaves
        // it empty.
        accountContainer.initAccounts(config.getAccounts());
        LogDelegate.info(TAG, "initWithConfig complete");
    }

    /**
     * Copies each collaborator from the config into its static holder, so later static calls
     * anywhere in the module reach the same objects.
     */
    private static void initHelper(EnvConfig config) {
        AccountHostBridge.setHost(config.getActivityHost());
        LogDelegate.setLogger(config.getLogger());
        TaskRunnerHolder.setRunner(config.getDispatcher());

        NetworkExecutorHolder.setExecutor(config.getRequestHandler());
        AccountServiceHolder.setService(config.getAccountService());

        EventTrackerHolder.setTracker(config.getEventTracker());
    }


}
