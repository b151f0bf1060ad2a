/*
 * Declares the single auth endpoint. The annotations post a GetAegisCaptchaRequest as the body to
 * the getAegisCaptcha path on "acount_server"; AuthApi creates the implementation and casts its
 * Call to MasoCall.
 */
package com.ct.rantu.account.adapter.api.service.acount_server;

import cn.ninegame.maso.annotation.ServerName;

import com.ct.rantu.account.adapter.api.model.acount_server.auth.GetAegisCaptchaRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.auth.GetAegisCaptchaResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthService {

    /**
     * 获取图形验证码
     *
     * @param request GetAegisCaptchaRequest
     * @return GetAegisCaptchaResponse
     */
    @ServerName(value = "acount_server")
    @POST("/api/acount_server.auth.getAegisCaptcha?ver=1.0.0")
    Call<GetAegisCaptchaResponse> getAegisCaptcha(@Body GetAegisCaptchaRequest request);

}
