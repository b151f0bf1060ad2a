/*
 * Runs SMS-code login on its own message queue. Presenter calls, model callbacks and the timer
 * arrive as MSG_* messages, and each state posts view updates to the UI thread through small
 * runnables. The flow starts in InitState and moves to PasswordState once a code is sent. The
 * timer's MSG_EXIT moves it to MainState. A code login goes through SmsCodeState and back to the
 * state that started it, and success ends in ResultState, which hands the LoginInfo to the
 * LoginCallback and quits. A message meant for the next state is deferred before transitionTo.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.baymax.commonlibrary.util.statemachine.State;
import com.baymax.commonlibrary.util.statemachine.StateMachine;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.TaskRunnerHolder;

public class SmsLoginStateMachine extends StateMachine {
    /**
     * SmsSendCallback sends MSG_SWITCH_SMS and MSG_ERROR, SmsCodeLoginCallback sends
     * MSG_LOGIN_RESULT and MSG_LOGIN_FAILED, and the countdown timer sends MSG_EXIT.
     */
    public static final int MSG_SEND_CODE = 1;
    public static final int MSG_SWITCH_PASSWORD = 2;
    public static final int MSG_LOGIN_RESULT = 3;
    public static final int MSG_LOGIN_FAILED = 4;
    public static final int MSG_SWITCH_SMS = 5;
    public static final int MSG_ERROR = 6;
    public static final int MSG_EXIT = 7;

    /**
     * Set only by the constructor.
     */
    private LoginCallback callback;
    /**
     * Package-visible so the runnables and callbacks can reach the view and the model.
     */
    SmsLoginPresenterImpl presenter;

    private InitState initState = new InitState();
    private MainState mainState = new MainState();
    private PasswordState passwordState = new PasswordState();
    private ResultState resultState = new ResultState();
    private SmsCodeState smsState = new SmsCodeState();

    public SmsLoginStateMachine(String name, SmsLoginPresenterImpl presenter, LoginCallback callback) {
        super(name);
        this.presenter = presenter;
        this.callback = callback;

        // All five states are added without a parent state.
        addState(initState);
        addState(mainState);
        addState(passwordState);
        addState(resultState);
        addState(smsState);

        setInitialState(initState);
    }

    /**
     * Does nothing when the bundle is null or its "mobile" value is empty. Otherwise it tells the
     * view before calling the model, whose result comes back as MSG_SWITCH_SMS or MSG_ERROR. The
     * risk arguments are sent as null, 0 and null.
     */
    private void requestSmsCode(Bundle bundle) {
        String mobile = null;
        if (bundle != null) {
            mobile = bundle.getString("mobile");
        }
        if (!TextUtils.isEmpty(mobile)) {
            String captchaCode = bundle.getString("captcha_code");
            String captchaId = bundle.getString("captcha_id");
            TaskRunnerHolder.runOnUi(new SmsRequestedRunnable(this));
            presenter.getModel().sendSmsCodeForLogin(mobile, captchaCode, captchaId, null, 0, null, new SmsSendCallback(this));
        }

    }

    public class InitState extends State {
        @Override
        public void onEnter() {
            TaskRunnerHolder.runOnUi(new InitRunnable(SmsLoginStateMachine.this));
        }

        @Override
        public void onExit() {

        }

        @Override
        public boolean handleMessage(Message message) {
            // handled is never set in this state, so every message is reported as unhandled, even
            // one that was acted on.
            boolean handled = false;
            switch (message.what) {

                case MSG_SEND_CODE:
                    // 请求短信验证码
                    Bundle bundle = message.getData();
                    requestSmsCode(bundle);
                    break;
                case MSG_ERROR:
                    bundle = message.getData();
                    // getData creates an empty Bundle when none was set, so a bare MSG_ERROR gives
                    // a null message and code -101.
                    String errorMessage = bundle.getString("errorMessage");
                    int errorCode = bundle.getInt("errorCode", -101);
                    Bundle errorData = bundle.getBundle("errorData");
                    TaskRunnerHolder.runOnUi(new ErrorRunnable(SmsLoginStateMachine.this, errorMessage, errorCode, errorData));
                    break;
                case MSG_SWITCH_SMS:
                    // PasswordState receives the deferred MSG_SWITCH_SMS after entering and posts
                    // DismissRunnable.
                    deferMessage(message);
                    transitionTo(passwordState);
                    break;
            }
            return handled;
        }

    }

    public class MainState extends State {
        @Override
        public void onEnter() {
            TaskRunnerHolder.runOnUi(new CaptchaStartRunnable(SmsLoginStateMachine.this));
        }

        @Override
        public void onExit() {

        }

        @Override
        public boolean handleMessage(Message message) {
            boolean handled = false;
            switch (message.what) {

                case MSG_SEND_CODE:
                    // 请求短信验证码
                    Bundle bundle = message.getData();
                    requestSmsCode(bundle);
                    handled = true;
                    break;
                case MSG_SWITCH_PASSWORD:
                    // The current state is stored in obj so that SmsCodeState can send the login
                    // outcome back here.
                    message.obj = mainState;
                    deferMessage(message);
                    transitionTo(smsState);
                    break;
                case MSG_LOGIN_RESULT:
                    // ResultState receives the same message, with the LoginInfo still in obj.
                    deferMessage(message);
                    transitionTo(resultState);
                    handled = true;
                    break;
                case MSG_LOGIN_FAILED:
                    // A failed login keeps the machine in MainState; only the view is told.
                    TaskRunnerHolder.runOnUi(new MainCancelRunnable(SmsLoginStateMachine.this));
                    break;
                case MSG_SWITCH_SMS:
                    // switch state
                    deferMessage(message);
                    transitionTo(passwordState);
                    handled = true;
                    break;
                case MSG_ERROR:
                    bundle = message.getData();
                    String errorMessage = bundle.getString("errorMessage");
                    int errorCode = bundle.getInt("errorCode", -101);
                    Bundle errorData = bundle.getBundle("errorData");
                    TaskRunnerHolder.runOnUi(new PasswordErrorRunnable(SmsLoginStateMachine.this, errorMessage, errorCode, errorData));
                    handled = true;
                    break;
                case MSG_EXIT:
                    // do nothing
                    handled = true;
                    break;
            }
            return handled;
        }
    }

    public class ResultState extends State {
        @Override
        public void onEnter() {
            TaskRunnerHolder.runOnUi(new ResultShownRunnable(SmsLoginStateMachine.this));
        }

        @Override
        public void onExit() {
            // Nothing sets callback again, so after this exit the machine can no longer report
            // success.
            SmsLoginStateMachine.this.callback = null;
        }

        @Override
        public boolean handleMessage(Message message) {
            boolean handled = false;
            switch (message.what) {
                case MSG_LOGIN_RESULT:
                    // The countdown stops even when no callback remains, but without a callback
                    // the machine does not quit.
                    presenter.cancelCountdown();
                    if (SmsLoginStateMachine.this.callback != null) {
                        SmsLoginStateMachine.this.callback.onSuccess((LoginInfo) message.obj);
                        quit();
                    }
                    break;
            }
            return handled;
        }
    }

    public class PasswordState extends State {
        @Override
        public void onEnter() {
            TaskRunnerHolder.runOnUi(new PasswordStartRunnable(SmsLoginStateMachine.this));
        }

        @Override
        public void onExit() {

        }

        @Override
        public boolean handleMessage(Message message) {
            boolean handled = false;
            switch (message.what) {
                case MSG_SWITCH_PASSWORD:
                    // Records PasswordState as the state the login outcome returns to.
                    message.obj = passwordState;
                    deferMessage(message);
                    transitionTo(smsState);
                    break;
                case MSG_EXIT:
                    // MainState receives the deferred MSG_EXIT and accepts it without acting.
                    deferMessage(message);
                    transitionTo(mainState);
                    handled = true;
                    break;
                case MSG_LOGIN_RESULT:
                    deferMessage(message);
                    transitionTo(resultState);
                    handled = true;
                    break;
                case MSG_LOGIN_FAILED:
                    TaskRunnerHolder.runOnUi(new PasswordCancelRunnable(SmsLoginStateMachine.this));
                    break;
                case MSG_SWITCH_SMS:
                    // Reached right after entering from InitState, through the deferred
                    // MSG_SWITCH_SMS.
                    TaskRunnerHolder.runOnUi(new DismissRunnable(SmsLoginStateMachine.this));
                    handled = true;
                    break;
            }
            return handled;
        }

    }

    public class SmsCodeState extends State {

        /**
         * The state that sent MSG_SWITCH_PASSWORD, taken from its obj; the login outcome is
         * forwarded there.
         */
        private State pendingState;

        @Override
        public void onEnter() {
            TaskRunnerHolder.runOnUi(new SmsStartRunnable(SmsLoginStateMachine.this));
        }

        @Override
        public void onExit() {

        }

        @Override
        public boolean handleMessage(Message message) {
            boolean handled = false;
            switch (message.what) {
                case MSG_LOGIN_RESULT:
                case MSG_LOGIN_FAILED:
                    // Both outcomes return to the originating state, which either moves to
                    // ResultState or posts a cancel to the view.
                    deferMessage(message);
                    transitionTo(pendingState);
                    handled = true;
                    break;
                case MSG_SWITCH_PASSWORD:
                    // A second MSG_SWITCH_PASSWORD before the outcome arrives overwrites the
                    // return target and starts another login.
                    pendingState = (State) message.obj;
                    loginWithSmsCode(message.getData(), new SmsCodeLoginCallback(SmsLoginStateMachine.this));
                    handled = true;
                    break;
            }
            return handled;
        }

        private void loginWithSmsCode(Bundle data, AccountService.Callback<LoginInfo, Bundle> callback) {
            String mobile = null;
            if (data != null) {
                mobile = data.getString("mobile");
            }
            // An empty mobile fails at once with code -104. The callback turns this into a queued
            // MSG_LOGIN_FAILED, which this state then handles like a failure from the model.
            if (TextUtils.isEmpty(mobile)) {
                callback.onFailure(null, -104, null);
            } else {
                String smsCode = data.getString("sms_code");
                // "sms_code" is passed as read, possibly null; the risk arguments are sent as null
                // and 0.
                presenter.getModel().loginWithSmsCode(mobile, smsCode, null, 0, callback);
            }
        }

    }


}
