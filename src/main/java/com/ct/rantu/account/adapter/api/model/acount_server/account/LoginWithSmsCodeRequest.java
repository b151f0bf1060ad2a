/*
 * Request model for SMS-code login, whose toString gives the API path and version followed by the
 * body's mobile, code, password and encrypt values.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGRequest;

@ModelRef
public class LoginWithSmsCodeRequest  extends NGRequest<LoginWithSmsCodeRequest.Data> {
    public LoginWithSmsCodeRequest(){
        super();
        // Created here so callers can set body fields right after construction.
        this.data = new Data();
    }

    @Override
    public String toString() {
        return "/api/acount_server.account.loginWithSmsCode?ver=1.0.0" + data.toString();
    }

    @ModelRef
    public static class Data{
        public String mobile;
        public String smsCode;
        public String password;
        /**
         * Boxed, so it can stay null, and it then prints as "null" in toString.
         */
        public Integer encrypt;
        /**
         * 将获取到的Mobile,smsCode,password,encrypt各自转换为字符串然后进行拼接
         */
        @Override
        public String toString() {
            return mobile+smsCode+password+encrypt;
        }
    }
}
