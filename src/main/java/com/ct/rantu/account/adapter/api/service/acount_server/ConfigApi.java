/*
 * Gives one shared entry point for fetching the security key. If "acount_server" is unavailable it
 * returns null; otherwise it sends a new, empty GetSecurityKeyRequest through the ConfigService
 * instance made once when the enum initialises.
 */
package com.ct.rantu.account.adapter.api.service.acount_server;

import cn.ninegame.maso.base.ServerConfig;
import cn.ninegame.maso.base.network.service.ServiceCreator;
import cn.ninegame.maso.call.MasoCall;

import com.ct.rantu.account.adapter.api.model.acount_server.config.GetSecurityKeyRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.config.GetSecurityKeyResponse;

public enum ConfigApi {
    INSTANCE;

    private ConfigService configService = ServiceCreator.INSTANCE.create(ConfigService.class);

    public MasoCall<GetSecurityKeyResponse> getSecurityKey() {
        if (!ServerConfig.INSTANCE.isServerAvailable("acount_server")) {
            // A null return means no call was created, so callers must check for it.
            return null;
        }

        GetSecurityKeyRequest request = new GetSecurityKeyRequest();

        return  (MasoCall<GetSecurityKeyResponse>) configService.getSecurityKey(request);
    }
}
