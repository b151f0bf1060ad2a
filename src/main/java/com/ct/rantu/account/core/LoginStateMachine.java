/*
 * Serializes login and logout as messages handled by five states. It starts in InitingState, which
 * moves to LoggedInState when the session holds a service ticket and to TouristState otherwise. A
 * login from tourist moves to LoginingState, which hands the work to the host activity and waits
 * for a success, failure or cancel message; a logout from logged-in moves to LogoutingState, which
 * clears the session. Busy states defer MSG_LOGIN and MSG_LOGOUT so they are handled after the
 * state changes, and caller callbacks are posted to the UI runner.
 */
package com.ct.rantu.account.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.baymax.commonlibrary.util.statemachine.State;
import com.baymax.commonlibrary.util.statemachine.StateMachine;
import com.ct.rantu.account.adapter.accounts.QqAccountProvider;
import com.ct.rantu.account.core.env.EnvConfig;
import com.ct.rantu.account.core.model.AccountServiceHolder;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.model.LoginSession;
import com.ct.rantu.account.core.util.AccountHostBridge;
import com.ct.rantu.account.core.util.LogDelegate;
import com.ct.rantu.account.core.util.TaskRunnerHolder;

/**
 * 登录模块状态机，主要负责登录状态的变更以及不同状态的处理
 *
 */
public class LoginStateMachine extends StateMachine {

    private static final String TAG = "LoginStateMachine#";

    /**
     * MSG_LOGIN, MSG_LOGOUT and MSG_ACTIVITY_RESULT are posted by LoginEngine; the rest are posted
     * from within this class, the login outcomes through sendLoginSuccess, sendLoginFailed and
     * sendLoginCancelled.
     */
    public static final int MSG_LOGIN = 0x1;
    public static final int MSG_LOGOUT = 0x2;
    public static final int MSG_SESSION_CHECK = 0x3;
    public static final int MSG_LOGOUT_SUCCESS = 0x4;
    public static final int MSG_RESERVED_5 = 0x5;

    public static final int MSG_LOGIN_SUCCESS = 0x6;
    public static final int MSG_LOGIN_FAILED = 0x7;
    public static final int MSG_LOGIN_CANCELLED = 0x8;
    public static final int MSG_LOGIN_IN_ENV = 0x9;
    public static final int MSG_LOGOUT_REQUEST = 0xA;
    public static final int MSG_ACTIVITY_RESULT = 0xB;
    public static final int MSG_QUIT = 0xC;
    /**
     * One instance of each state, all registered in the constructor.
     */
    private InitingState initingState;
    private TouristState touristState;
    private LoginingState loggingState;
    private LoggedInState loggedInState;
    private LogoutingState logoutingState;
    /**
     * Receives 0 with no info on entering TouristState, and 1 with the session's info on entering
     * LoggedInState.
     */
    private EnvConfig.LoginListener loginListener;

    private EnvConfig config;
    LoginSession loginModel;
    private LoginAccountContainer accountContainer;
    protected LoginStateMachine(LoginSession model, LoginAccountContainer holder, EnvConfig cfg) {
        super("start");
        loginModel = model;
        accountContainer = holder;
        config = cfg;

        initingState = new InitingState(cfg);
        touristState = new TouristState();
        loggingState = new LoginingState();
        loggedInState = new LoggedInState();
        logoutingState = new LogoutingState();

        // Every state is registered before the initial state is set, since transitions refer to
        // these instances.
        addState(initingState);
        addState(touristState);
        addState(loggingState);
        addState(loggedInState);
        addState(logoutingState);

        setInitialState(initingState);
    }

    /**
     * LoginEngine sets this to its forwarder right after construction, before the machine starts.
     */
    public void setLoginListener(EnvConfig.LoginListener listener) {
        loginListener = listener;
    }

    private void loginInEnvActivity(Bundle extras,
                                    LoginCallback callback) {
        LogDelegate.info(TAG, "loginInEnvActivity start");
        // Runs while in LoginingState. The listener is given this machine and the caller's
        // callback so the outcome can be posted back carrying that same callback.
        AccountHostBridge.dispatchLogin(extras, new LoginStateListener(this, callback));
    }

    /**
     * Outcome messages carry the caller's callback as the message object so the handling state can
     * answer it; the info travels parcelled under login_info.
     */
    void sendLoginSuccess(LoginInfo loginInfo, LoginCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("login_info", loginInfo);
        Message message = obtainMessage(MSG_LOGIN_SUCCESS, callback);
        message.setData(bundle);
        sendMessage(message);
    }

    /**
     * Uses errorMessage and errorCode, which LoginingState reads back on MSG_LOGIN_FAILED.
     */
    void sendLoginFailed(String msg, int errCode, LoginCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putString("errorMessage", msg);
        bundle.putInt("errorCode", errCode);
        Message message = obtainMessage(MSG_LOGIN_FAILED, callback);
        message.setData(bundle);
        sendMessage(message);
    }

    void sendLoginCancelled(LoginCallback callback) {
        Message message = obtainMessage(MSG_LOGIN_CANCELLED, callback);
        sendMessage(message);
    }

    /**
     * Each notify method skips a null callback and posts the call to the UI runner rather than
     * calling it during message handling.
     */
    private void notifyLoginSuccess(LoginCallback callback, LoginInfo loginInfo) {
        if (callback != null) {
            TaskRunnerHolder.runOnUi(new SuccessTask(callback, loginInfo));
        }
    }

    private void notifyLoginFailed(LoginCallback callback, String msg, int code) {
        if (callback != null) {
            TaskRunnerHolder.runOnUi(new FailureTask(callback, msg, code));
        }
    }

    private void notifyLoginCancelled(LoginCallback callback) {
        if (callback != null) {
            TaskRunnerHolder.runOnUi(new CancelTask(callback));
        }
    }

    private void notifyLogoutSuccess(LogoutCallback callback) {
        if (callback != null) {
            TaskRunnerHolder.runOnUi(new LogoutSuccessTask(callback));
        }
    }

    private void notifyLogoutFailed(LogoutCallback callback, String msg, int errorCode) {
        if (callback != null) {
            TaskRunnerHolder.runOnUi(new LogoutFailureTask(callback, msg, errorCode));
        }
    }
    /**
     * 检查ST是否过期
     */
    private void refreshSessionIfStale() {
        // Example: a ticket last auto-renewed 25 hours ago exceeds the one-day span of 86,400,000
        // ms and triggers autoLogin, while one renewed 23 hours ago is left alone. A stored time
        // of 0 always counts as stale.
        long lastLoginTime = loginModel.getLastStAutoLoginTime();
        if (System.currentTimeMillis() - lastLoginTime > LoginConstants.ONE_DAY_MILLIS) {
            AccountServiceHolder.autoLogin(loginModel.getClusterCode(), loginModel.getServiceTicket(), 0, new AutoLoginCallback(this));
        }
    }
    public class InitingState extends State {
        EnvConfig provider;

        public InitingState(EnvConfig cfg) {
            provider = cfg;
        }

        @Override
        public void onEnter() {
            LogDelegate.info(TAG, "enter InitingState");
            // The first real state is chosen as soon as this state is entered.
            checkSessionValidity();
        }

        @Override
        public void onExit() {
            LogDelegate.info(TAG, "exit InitingState");
            super.onExit();
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = true;
            LogDelegate.info(TAG, "InitingState processMessage:" + msg.what);
            switch (msg.what) {
                case MSG_LOGIN: {
                    // Logins and logouts that arrive this early are deferred, so the tourist or
                    // logged-in state handles them.
                    deferMessage(msg);
                    break;
                }
                case MSG_LOGOUT: {
                    deferMessage(msg);
                    break;
                }
                default:
                    // Anything else is left unhandled.
                    handled = false;
            }
            return handled;
        }

        private void checkSessionValidity() {
            boolean sessionValid = loginModel.hasServiceTicket();
            LogDelegate.info(TAG, "InitingState isSessionValid:" + sessionValid);
            // A stored ticket means logged in; it is refreshed when stale.
            if (sessionValid) {
                transitionTo(loggedInState);
                refreshSessionIfStale();
            } else {
                transitionTo(touristState);
            }
            LogDelegate.info(TAG, "initLoginState complete");
        }
    }

    /**
     * Entering this state reports 0 to the listener. A login is re-posted as MSG_LOGIN_IN_ENV with
     * the same callback and extras and the machine moves to LoginingState, which handles that
     * message. A logout with nobody logged in simply succeeds.
     */
    public class TouristState extends State {
        @Override
        public void onEnter() {
            if (loginListener != null) {
                loginListener.onResult(0,
                        null);
            }
            LogDelegate.info(TAG, "enter TouristState");
        }

        @Override
        public void onExit() {
            LogDelegate.info(TAG, "exit TouristState");
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = false;
            LogDelegate.info(TAG, "TouristState processMessage:" + msg.what);
            switch (msg.what) {
                case MSG_LOGIN: {
                    // Re-posting instead of acting here lets LoginingState own the login, so
                    // further logins and logouts wait until the outcome arrives.
                    Message message = obtainMessage(MSG_LOGIN_IN_ENV, msg.obj);
                    message.setData(msg.getData());
                    sendMessage(message);
                    transitionTo(loggingState);
                    handled = true;
                    break;
                }
                case MSG_LOGOUT: {
                    // Succeeds at once without touching storage, since there is no session to
                    // clear.
                    LogoutCallback callback = (LogoutCallback) msg.obj;
                    notifyLogoutSuccess(callback);
                    handled = true;
                    break;
                }
                case MSG_LOGOUT_SUCCESS: {
                    // Sent by LogoutingState after clearing the session, with that session's info
                    // in the bundle; state 0 is added before the change is broadcast.
                    Bundle bundle = msg.getData();
                    bundle.putInt("state", 0);
                    AccountHostBridge.sendNotification("notify_Login_state_changed", bundle);
                    handled = true;
                    break;
                }
            }
            return handled;
        }
    }

    /**
     * Waits for the outcome of one login. Success saves the info to the session and moves to
     * LoggedInState; failure and cancellation answer the callback and return to TouristState.
     */
    public class LoginingState extends State {
        @Override
        public void onEnter() {
            LogDelegate.info(TAG, "enter logining state");
        }

        @Override
        public void onExit() {
            LogDelegate.info(TAG, "exit logining state");
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = true;
            LogDelegate.info(TAG, "LoginingState processMessage:" + msg.what);
            switch (msg.what) {
                case MSG_LOGIN: {
                    // Only one login runs at a time; further logins and logouts wait for the
                    // outcome.
                    deferMessage(msg);
                    break;
                }
                case MSG_LOGOUT: {
                    deferMessage(msg);
                    break;
                }
                case MSG_LOGIN_SUCCESS: {
                    Bundle bundle = msg.getData();
                    LoginInfo loginInfo = bundle.getParcelable("login_info");
                    // save cache
                    loginModel.setLoginInfo(loginInfo);
                    // The success message is deferred instead of being answered here, so
                    // LoggedInState answers the callback and broadcasts the change after the
                    // transition.
                    transitionTo(loggedInState);
                    //callback last msg just waiting for deal
                    deferMessage(msg);
                    break;
                }
                case MSG_LOGIN_FAILED: {
                    Bundle bundle = msg.getData();
                    String errMsg = bundle.getString("errorMessage");
                    // A missing errorCode reads as 0.
                    int errCode = bundle.getInt("errorCode");
                    LoginCallback callback = (LoginCallback) msg.obj;
                    // The callback is answered before the move back to TouristState, whose entry
                    // then reports 0 to the listener.
                    notifyLoginFailed(callback, errMsg, errCode);
                    transitionTo(touristState);
                    break;
                }
                case MSG_LOGIN_CANCELLED: {
                    LoginCallback callback = (LoginCallback) msg.obj;
                    notifyLoginCancelled(callback);
                    transitionTo(touristState);
                    break;
                }
                case MSG_LOGIN_IN_ENV: {
                    // Posted by TouristState just before it moved here.
                    LoginCallback callback = (LoginCallback) msg.obj;
                    Bundle bundle = msg.getData();
                    loginInEnvActivity(bundle, callback);
                    break;
                }
                case MSG_ACTIVITY_RESULT: {
                    // Activity results go only to the qq provider, which must be a
                    // QqAccountProvider or the cast throws.
                    AccountLogin accountLogin = accountContainer.getAccount(LoginConstants.AccountConstants.QQ);
                    if (accountLogin != null) {
                        Bundle bundle = msg.getData();
                        // Missing ints read as 0 and a missing intentData as null.
                        int requestCode = bundle.getInt("requestCode");
                        int resultCode = bundle.getInt("resultCode");
                        Intent data = bundle.getParcelable("intentData");
                        QqAccountProvider qqAccount = (QqAccountProvider) accountLogin;
                        qqAccount.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                }
                case MSG_QUIT: {
                    // Consumed without effect.
                    break;
                }
                default:
                    handled = false;
            }
            return handled;
        }
    }

    /**
     * Entering this state reports 1 with the session's info. A repeated login is answered with
     * success at once from the session; a logout is re-posted as MSG_LOGOUT_REQUEST and the
     * machine moves to LogoutingState.
     */
    public class LoggedInState extends State {
        @Override
        public void onEnter() {
            LogDelegate.info(TAG, "enter logined state");
            if (loginListener != null) {
                loginListener.onResult(1,
                        loginModel.toLoginInfo());
            }
        }

        @Override
        public void onExit() {
            LogDelegate.info(TAG, "exit logined state");
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = true;
            LogDelegate.info(TAG, "LoginedState processMessage:" + msg.what);
            switch (msg.what) {
                case MSG_LOGIN: {
                    LoginCallback callback = (LoginCallback) msg.obj;
                    // Answers with the session's current info; no new login flow starts.
                    notifyLoginSuccess(callback, loginModel.toLoginInfo());
                    break;
                }
                case MSG_LOGOUT: {
                    // The logout callback travels as the message object of MSG_LOGOUT_REQUEST.
                    Message message = obtainMessage(MSG_LOGOUT_REQUEST, msg.obj);
                    message.setData(msg.getData());
                    sendMessage(message);
                    transitionTo(logoutingState);
                    break;
                }
                case MSG_LOGIN_SUCCESS: {
                    Bundle bundle = msg.getData();
                    LoginInfo loginInfo = bundle.getParcelable("login_info");
                    LoginCallback callback = (LoginCallback) msg.obj;
                    // Normally reached through the message LoginingState deferred, so the callback
                    // receives the info just saved. The broadcast bundle adds state 1 and whether
                    // the session reports a changed ucid.
                    notifyLoginSuccess(callback, loginInfo);

                    Bundle stateBundle = loginInfo.toBundle();
                    stateBundle.putInt("state", 1);
                    stateBundle.putBoolean("isSessionUcidChanged", loginModel.hasUcidChanged());
                    AccountHostBridge.sendNotification("notify_Login_state_changed", stateBundle);
                    LogDelegate.info(TAG, "logined success save cache and send notification, ucid:" + loginInfo.ucid);
                    break;
                }
                default:
                    handled = false;
            }
            return handled;
        }
    }

    public class LogoutingState extends State {

        @Override
        public void onEnter() {
            LogDelegate.info(TAG, "enter logouting state");
        }

        @Override
        public void onExit() {
            LogDelegate.info(TAG, "exit logouting state");
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = true;
            LogDelegate.info(TAG, "LogoutingState processMessage:" + msg.what);
            switch (msg.what) {
                case MSG_LOGIN: {
                    // A login during logout waits and is handled by whichever state the logout
                    // ends in.
                    deferMessage(msg);
                    break;
                }
                case MSG_LOGOUT: {
                    deferMessage(msg);
                    break;
                }
                case MSG_LOGOUT_REQUEST: {
                    // clear reports whether the stored session was removed. On success the machine
                    // moves to TouristState, answers the callback and queues MSG_LOGOUT_SUCCESS,
                    // which TouristState broadcasts; on failure it returns to LoggedInState and
                    // reports code -108 with no message.
                    boolean removeSuccess = loginModel.clear();
                    LogoutCallback callback = (LogoutCallback) msg.obj;
                    if (removeSuccess) {
                        Message message = obtainMessage(MSG_LOGOUT_SUCCESS);
                        // Built after clear, so the bundle holds the session's state after
                        // removal.
                        message.setData(loginModel.toLoginInfo().toBundle());
                        transitionTo(touristState);
                        notifyLogoutSuccess(callback);
                        sendMessage(message);
                        LogDelegate.info(TAG, "callbackLogoutSuccess:" + removeSuccess);
                    } else {
                        transitionTo(loggedInState);
                        notifyLogoutFailed(callback, null, -108);
                        LogDelegate.error(TAG, "callbackLogoutFailed:" + removeSuccess);
                    }
                    break;
                }
                default:
                    handled = false;
            }
            return handled;
        }
    }
}
