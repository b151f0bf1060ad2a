/*
 * Wraps a caller's LoginCallback. Each success, failure or cancel is logged and then sent to the
 * state machine as a message that carries the original callback, instead of calling that callback
 * directly. The state machine therefore decides when and how the caller hears the result.
 */
package com.ct.rantu.account.core;

import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.core.util.LogDelegate;

/**
 * LoginCallback 代理，根据结果发送相应消息
 */
class LoginStateListener implements LoginCallback {
    final LoginStateMachine stateMachine;
    final LoginCallback callback;

    LoginStateListener(LoginStateMachine stateMachine, LoginCallback callback) {
        this.stateMachine = stateMachine;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        LogDelegate.info("LoginStateMachine#", "loginInEnvActivity onLoginSuccess, ucid: " + loginInfo.ucid);
        this.stateMachine.sendLoginSuccess(loginInfo, callback);
    }

    @Override
    public void onFailed(String errMsg, int errCode) {
        LogDelegate.info("LoginStateMachine#", "loginInEnvActivityonLoginFailed, errMsg: " + errMsg +", errCode:" + errCode);
        this.stateMachine.sendLoginFailed(errMsg, errCode, callback);
    }

    @Override
    public void onCancelled() {
        LogDelegate.info("LoginStateMachine#", "loginInEnvActivity onLoginCancelled");
        this.stateMachine.sendLoginCancelled(callback);
    }
}
