/*
 * Declares the single config endpoint. The annotations post a GetSecurityKeyRequest as the body to
 * the getSecurityKey path on "acount_server"; ConfigApi creates the implementation and casts its
 * Call to MasoCall.
 */
package com.ct.rantu.account.adapter.api.service.acount_server;

import cn.ninegame.maso.annotation.ServerName;

import com.ct.rantu.account.adapter.api.model.acount_server.config.GetSecurityKeyRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.config.GetSecurityKeyResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfigService {

    /**
     * getSecurityKey
     *
     * @param request GetSecurityKeyRequest
     * @return GetSecurityKeyResponse
     */
    @ServerName(value = "acount_server")
    @POST("/api/acount_server.config.getSecurityKey?ver=1.0.0")
    Call<GetSecurityKeyResponse> getSecurityKey(@Body GetSecurityKeyRequest request);

}
