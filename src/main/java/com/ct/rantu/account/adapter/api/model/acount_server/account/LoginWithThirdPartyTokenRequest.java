/*
 * Request model for login with a third-party token; toString appends the extra-info block, party
 * name, token and openId to the API path.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGRequest;

@ModelRef
public class LoginWithThirdPartyTokenRequest extends NGRequest<LoginWithThirdPartyTokenRequest.Data> {
    public LoginWithThirdPartyTokenRequest(){
        super();
        this.data = new Data();
    }

    @Override
    public String toString() {
        return "/api/acount_server.account.loginWithThirdPartyToken?ver=1.0.0"+data.toString();
    }

    @ModelRef
    public static class Data{
        public RequestExt_info ext_info = new RequestExt_info();
        public String thirdPartyName;
        public String token;
        public String openId;
        @Override
        public String toString() {
            // ext_info contributes no characters, so name "x", token "t" and no openId give
            // "xtnull".
            return ext_info.toString()+thirdPartyName+token+openId;
        }
    }



    @ModelRef
    public static class RequestExt_info{
        //如需传递更多第三方信息，可写入其中
        @Override
        public String toString() {
            return "";
        }
    }

}
