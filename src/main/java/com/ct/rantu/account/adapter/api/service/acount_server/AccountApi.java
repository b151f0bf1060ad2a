/*
 * Offers the account-server login calls through one shared enum instance. Every method runs the
 * same steps: it checks that "acount_server" is available and returns null if it is not. Otherwise
 * it copies its arguments into a new request object and hands that to the AccountService
 * implementation made once by ServiceCreator. Risk values go into data.ex on the same request as
 * the login fields. These methods only build and return the MasoCall and never run it, so starting
 * the call and handling its response belong to the caller.
 */
package com.ct.rantu.account.adapter.api.service.acount_server;

import cn.ninegame.maso.base.ServerConfig;
import cn.ninegame.maso.base.network.service.ServiceCreator;
import cn.ninegame.maso.call.MasoCall;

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

public enum AccountApi {
    /**
     * The single enum constant is the only instance, created on first use of AccountApi and then
     * shared by all callers.
     */
    INSTANCE;

    /**
     * Created once when the enum initialises and reused by every method below, so each call goes
     * through the same service implementation.
     */
    private AccountService accountService = ServiceCreator.INSTANCE.create(AccountService.class);

    public MasoCall<LoginWithServiceTicketResponse> loginWithServiceTicket(Integer action , String clusterCode , String serviceTicket , String riskDatagram , Integer riskChallengeType , String riskChallengeData ) {
        // When the server is unavailable, the method returns null instead of a call. Callers must
        // check for null before they enqueue or execute. Every method in this class repeats this
        // check.
        if (!ServerConfig.INSTANCE.isServerAvailable("acount_server")) {
            return null;
        }

        // Each call gets a new request, so two calls never share field values.
        LoginWithServiceTicketRequest request = new LoginWithServiceTicketRequest();
        request.data.action = action;
        request.data.clusterCode = clusterCode;
        request.data.serviceTicket = serviceTicket;
        // These ex assignments need the request constructor to have created data.ex already;
        // otherwise they throw NullPointerException.
        request.data.ex.riskDatagram = riskDatagram;
        request.data.ex.riskChallengeType = riskChallengeType;
        request.data.ex.riskChallengeData = riskChallengeData;

        // The cast relies on the proxy returning a MasoCall; any other Call would throw
        // ClassCastException here.
        return  (MasoCall<LoginWithServiceTicketResponse>) accountService.loginWithServiceTicket(request);
    }

    /**
     * Third-party login sets only three data fields and has no ex risk block.
     */
    public MasoCall<LoginWithThirdPartyTokenResponse> loginWithThirdPartyToken(String thirdPartyName , String token , String openId ) {
        if (!ServerConfig.INSTANCE.isServerAvailable("acount_server")) {
            return null;
        }

        LoginWithThirdPartyTokenRequest request = new LoginWithThirdPartyTokenRequest();
        request.data.thirdPartyName = thirdPartyName;
        request.data.token = token;
        request.data.openId = openId;

        return  (MasoCall<LoginWithThirdPartyTokenResponse>) accountService.loginWithThirdPartyToken(request);
    }

    /**
     * The captcha pair and the three risk values are copied unchanged. Null Integer or String
     * arguments are stored as null, since nothing here checks them.
     */
    public MasoCall<SendSmsCodeForLoginResponse> sendSmsCodeForLogin(String mobile , String captchaCode , String captchaId , String riskDatagram , Integer riskChallengeType , String riskChallengeData ) {
        if (!ServerConfig.INSTANCE.isServerAvailable("acount_server")) {
            return null;
        }

        SendSmsCodeForLoginRequest request = new SendSmsCodeForLoginRequest();
        request.data.mobile = mobile;
        request.data.captchaCode = captchaCode;
        request.data.captchaId = captchaId;
        request.data.ex.riskDatagram = riskDatagram;
        request.data.ex.riskChallengeType = riskChallengeType;
        request.data.ex.riskChallengeData = riskChallengeData;

        return  (MasoCall<SendSmsCodeForLoginResponse>) accountService.sendSmsCodeForLogin(request);
    }

    /**
     * The password and the encrypt flag are passed on exactly as given; no encryption or checking
     * happens in this method.
     */
    public MasoCall<LoginWithSmsCodeResponse> loginWithSmsCode(String mobile , String smsCode , String password , Integer encrypt ) {
        if (!ServerConfig.INSTANCE.isServerAvailable("acount_server")) {
            return null;
        }

        LoginWithSmsCodeRequest request = new LoginWithSmsCodeRequest();
        request.data.mobile = mobile;
        request.data.smsCode = smsCode;
        request.data.password = password;
        request.data.encrypt = encrypt;

        return  (MasoCall<LoginWithSmsCodeResponse>) accountService.loginWithSmsCode(request);
    }

    /**
     * The argument order differs from the other methods: risk data, type and datagram come before
     * name and password. Two of those risk values are Strings, so swapping riskChallengeData and
     * riskDatagram still compiles but sends each value in the other's field.
     */
    public MasoCall<LoginByPasswordResponse> loginByPassword(String captchaCode , String captchaId , Integer encrypt , String riskChallengeData , Integer riskChallengeType , String riskDatagram , String name , String password ) {
        if (!ServerConfig.INSTANCE.isServerAvailable("acount_server")) {
            return null;
        }

        LoginByPasswordRequest request = new LoginByPasswordRequest();
        request.data.captchaCode = captchaCode;
        request.data.captchaId = captchaId;
        request.data.encrypt = encrypt;
        request.data.ex.riskChallengeData = riskChallengeData;
        request.data.ex.riskChallengeType = riskChallengeType;
        request.data.ex.riskDatagram = riskDatagram;
        request.data.name = name;
        request.data.password = password;

        return  (MasoCall<LoginByPasswordResponse>) accountService.loginByPassword(request);
    }
}
