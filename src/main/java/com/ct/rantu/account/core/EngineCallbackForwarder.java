/*
 * Relays state-machine login results to whatever user listener the engine holds at the moment of
 * each call, so the listener can be replaced after setup; with none set, results are dropped.
 */
package com.ct.rantu.account.core;

import com.ct.rantu.account.core.env.EnvConfig;
import com.ct.rantu.account.core.model.LoginInfo;

class EngineCallbackForwarder implements EnvConfig.LoginListener {
    final LoginEngine engine;

    EngineCallbackForwarder(LoginEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onResult(int loginState, LoginInfo info) {
        if (engine.userListener != null) {
            engine.userListener.onResult(loginState, info);
        }
    }
}
