/*
 * Gives one shared entry point for the captcha call. If "acount_server" is unavailable it returns
 * null; otherwise it sends a new, empty GetAegisCaptchaRequest through the AuthService instance
 * created once when the enum initialises.
 */
package com.ct.rantu.account.adapter.api.service.acount_server;

import cn.ninegame.maso.base.ServerConfig;
import cn.ninegame.maso.base.network.service.ServiceCreator;
import cn.ninegame.maso.call.MasoCall;

import com.ct.rantu.account.adapter.api.model.acount_server.auth.GetAegisCaptchaRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.auth.GetAegisCaptchaResponse;

public enum AuthApi {
    INSTANCE;

    private AuthService authService = ServiceCreator.INSTANCE.create(AuthService.class);

    public MasoCall<GetAegisCaptchaResponse> getAegisCaptcha() {
        if (!ServerConfig.INSTANCE.isServerAvailable("acount_server")) {
            // Callers must check the result for null before running the call.
            return null;
        }

        GetAegisCaptchaRequest request = new GetAegisCaptchaRequest();

        return  (MasoCall<GetAegisCaptchaResponse>) authService.getAegisCaptcha(request);
    }
}
