/*
 * Handles the reply to an automatic login made with the saved ticket. On success it writes the
 * returned ticket, cluster code and ucid into the state machine's login model, stamped with the
 * current time, but only while the machine is still logged in. In any other state, and on failure,
 * it only logs.
 */
package com.ct.rantu.account.core;

import android.os.Bundle;

import com.baymax.commonlibrary.util.statemachine.State;
import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.util.LogDelegate;

/**
 * 自动登录回调，处理登录完成之后业务
 */
class AutoLoginCallback implements AccountService.Callback<Bundle, Bundle> {
    final LoginStateMachine stateMachine;

    AutoLoginCallback(LoginStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void onSuccess(Bundle data) {
        // The state is read when the reply arrives, so a reply that comes after the machine has
        // left the logged-in state changes nothing.
        State currentState = this.stateMachine.getCurrentState();
        if(currentState instanceof LoginStateMachine.LoggedInState) {
            // 刷新自动登录信息
            String ticket = data.getString("service_ticket");
            String cluster = data.getString("cluster_code");
            long newUcid = data.getLong("ucid");
            long loginTime = System.currentTimeMillis();
            this.stateMachine.loginModel.update(ticket, cluster, newUcid, loginTime);

            LogDelegate.info("LoginStateMachine#", "stAutoLogin complete ucid:"+this.stateMachine.loginModel.getUcid());
        } else {
            LogDelegate.error("LoginStateMachine#", "stAutoLogin update failed ucid:"+this.stateMachine.loginModel.getUcid() + ", currentState:"+currentState.getName());
        }
    }

    @Override
    public void onFailure(String message, int errorCode, Bundle data) {
        LogDelegate.error("LoginStateMachine#", "stAutoLogin request failed errMsg:" + message + ",errCode:" + errorCode + ",currentState:"+ this.stateMachine.getCurrentState().getName());
    }
}
