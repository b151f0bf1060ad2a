/*
 * Declares the account-server login endpoints with Retrofit annotations. Each method posts its
 * request object as the body to a fixed path ending in "?ver=1.0.0", and @ServerName ties it to
 * "acount_server". AccountApi gets an implementation from ServiceCreator, calls these methods, and
 * casts each returned Call to MasoCall.
 */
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
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountService {

    /**
     * 手机号+短信验证码登录
     *
     * @param request LoginWithSmsCodeRequest
     * @return LoginWithSmsCodeResponse
     */
    @ServerName(value = "acount_server")
    @POST("/api/acount_server.account.loginWithSmsCode?ver=1.0.0")
    Call<LoginWithSmsCodeResponse> loginWithSmsCode(@Body LoginWithSmsCodeRequest request);

    /**
     * 密码登录
     *
     * @param request LoginByPasswordRequest
     * @return LoginByPasswordResponse
     */
    @ServerName(value = "acount_server")
    @POST("/api/acount_server.account.loginByPassword?ver=1.0.0")
    Call<LoginByPasswordResponse> loginByPassword(@Body LoginByPasswordRequest request);

    /**
     * 发送短信验证码（登录用）
     *
     * @param request SendSmsCodeForLoginRequest
     * @return SendSmsCodeForLoginResponse
     */
    @ServerName(value = "acount_server")
    @POST("/api/acount_server.account.sendSmsCodeForLogin?ver=1.0.0")
    Call<SendSmsCodeForLoginResponse> sendSmsCodeForLogin(@Body SendSmsCodeForLoginRequest request);

    /**
     * 第三方登录
     *
     * @param request LoginWithThirdPartyTokenRequest
     * @return LoginWithThirdPartyTokenResponse
     */
    @ServerName(value = "acount_server")
    @POST("/api/acount_server.account.loginWithThirdPartyToken?ver=1.0.0")
    Call<LoginWithThirdPartyTokenResponse> loginWithThirdPartyToken(@Body LoginWithThirdPartyTokenRequest request);

    /**
     * 票据登录
     *
     * @param request LoginWithServiceTicketRequest
     * @return LoginWithServiceTicketResponse
     */
    @ServerName(value = "acount_server")
    @POST("/api/acount_server.account.loginWithServiceTicket?ver=1.0.0")
    Call<LoginWithServiceTicketResponse> loginWithServiceTicket(@Body LoginWithServiceTicketRequest request);

}
