package com.ct.rantu.account.adapter.api.service.acount_server;

import cn.ninegame.maso.annotation.ServerName;

import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginByPasswordRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginByPasswordResponse;
import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithServiceTicketRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithServiceTicketResponse;
import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithSmsCodeRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithSmsCodeResponse;
import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithThirdPartyTokenRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.account.LoginWithThirdPartyTokenResponse;
import com.ct.rantu.account.adapter.api.model.acount_server.account.SendSmsCodeForLoginRequest;
import com.ct.rantu.account.adapter.api.model.acount_server.account.SendSmsCodeForLoginResponse;
import com.e.d.a.o;

/**
 * Every method targets the server named acount_server, with that spelling. The ServerName value
 * must match the key that the Api enums pass to isServerAvailable, or the availability check and
 * the route disagree.
 */
public interface AccountService {

    /**
     * 手机号+短信验证码登录
     *
     * @param request LoginWithSmsCodeRequest
     * @return LoginWithSmsCodeResponse
     */
    @ServerName(value = "acount_server")
    @o(a = "/api/acount_server.account.loginWithSmsCode?ver=1.0.0")
    com.e.d.b_2<LoginWithSmsCodeResponse> loginWithSmsCode(@com.e.d.a.a LoginWithSmsCodeRequest request);

    /**
     * 密码登录
     *
     * @param request LoginByPasswordRequest
     * @return LoginByPasswordResponse
     */
    @ServerName(value = "acount_server")
    @o(a = "/api/acount_server.account.loginByPassword?ver=1.0.0")
    com.e.d.b_2<LoginByPasswordResponse> loginByPassword(@com.e.d.a.a LoginByPasswordRequest request);

    /**
     * 发送短信验证码（登录用）
     *
     * @param request SendSmsCodeForLoginRequest
     * @return SendSmsCodeForLoginResponse
     */
    @ServerName(value = "acount_server")
    @o(a = "/api/acount_server.account.sendSmsCodeForLogin?ver=1.0.0")
    com.e.d.b_2<SendSmsCodeForLoginResponse> sendSmsCodeForLogin(@com.e.d.a.a SendSmsCodeForLoginRequest request);

    /**
     * 第三方登录
     *
     * @param request LoginWithThirdPartyTokenRequest
     * @return LoginWithThirdPartyTokenResponse
     */
    @ServerName(value = "acount_server")
    @o(a = "/api/acount_server.account.loginWithThirdPartyToken?ver=1.0.0")
    com.e.d.b_2<LoginWithThirdPartyTokenResponse> loginWithThirdPartyToken(@com.e.d.a.a LoginWithThirdPartyTokenRequest request);

    /**
     * 票据登录
     *
     * @param request LoginWithServiceTicketRequest
     * @return LoginWithServiceTicketResponse
     */
    @ServerName(value = "acount_server")
    @o(a = "/api/acount_server.account.loginWithServiceTicket?ver=1.0.0")
    com.e.d.b_2<LoginWithServiceTicketResponse> loginWithServiceTicket(@com.e.d.a.a LoginWithServiceTicketRequest request);

}
