package com.ct.rantu.account.adapter.api.service.acount_server;

import cn.ninegame.maso.annotation.ServerName;

import com.ct.rantu.account.adapter.api.model.acount_server.auth.GetAegisCaptchaRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.auth.GetAegisCaptchaResponse;
import com.e.d.a.o;

/**
 * The route must equal the path built in GetAegisCaptchaRequest.toString, so change both together.
 */
public interface AuthService {

    /**
     * 获取图形验证码
     *
     * @param request GetAegisCaptchaRequest
     * @return GetAegisCaptchaResponse
     */
    @ServerName(value = "acount_server")
    @o(a = "/api/acount_server.auth.getAegisCaptcha?ver=1.0.0")
    com.e.d.b_2<GetAegisCaptchaResponse> getAegisCaptcha(@com.e.d.a.a GetAegisCaptchaRequest request);

}
