package com.ct.rantu.account.adapter.api.service.acount_server;

import cn.ninegame.maso.annotation.ServerName;

import com.ct.rantu.account.adapter.api.model.acount_server.config.GetSecurityKeyRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.config.GetSecurityKeyResponse;
import com.e.d.a.o;

/**
 * The route must equal the path built in GetSecurityKeyRequest.toString, so change both together.
 */
public interface ConfigService {

    /**
     * getSecurityKey
     *
     * @param request GetSecurityKeyRequest
     * @return GetSecurityKeyResponse
     */
    @ServerName(value = "acount_server")
    @o(a = "/api/acount_server.config.getSecurityKey?ver=1.0.0")
    com.e.d.b_2<GetSecurityKeyResponse> getSecurityKey(@com.e.d.a.a GetSecurityKeyRequest request);

}
