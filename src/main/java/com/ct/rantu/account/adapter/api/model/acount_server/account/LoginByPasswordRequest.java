/*
 * Request model for password login: the constructor creates the Data body, whose risk-challenge
 * extension is created along with it, and toString gives the API path and version followed by the
 * body's fields.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGRequest;

@ModelRef
public class LoginByPasswordRequest extends NGRequest<LoginByPasswordRequest.Data> {
    public LoginByPasswordRequest(){
        super();
        this.data = new Data();
    }

    @Override
    public String toString() {
        return "/api/acount_server.account.loginByPassword?ver=1.0.0" + data.toString();
    }

    @ModelRef
    public static class Data{
        public String captchaCode;
        public String captchaId;
        public Integer encrypt;
        public RequestEx ex = new RequestEx();
        public String name;
        public String password;
        @Override
        public String toString() {
            // Fields are joined with no separator and null ones print as "null", so with only name
            // "a" set the result is "nullnullnullnullnullnullanull".
            return captchaCode+captchaId+encrypt+ex.toString()+name+password;
        }
    }

    @ModelRef
    public static class RequestEx{
        public String riskChallengeData;
        public Integer riskChallengeType;
        public String riskDatagram;
        @Override
        public String toString() {
            return riskChallengeData+riskChallengeType+riskDatagram;
        }
    }
}
