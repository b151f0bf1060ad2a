/*
 * Request model for sending a login SMS code, with captcha fields and a risk extension created
 * along with the body; toString appends the fields to the API path.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGRequest;

@ModelRef
public class SendSmsCodeForLoginRequest extends NGRequest<SendSmsCodeForLoginRequest.Data> {

    public SendSmsCodeForLoginRequest() {
        super();
        this.data = new Data();
    }

    @Override
    public String toString() {
        return "/api/acount_server.account.sendSmsCodeForLogin?ver=1.0.0"+data.toString();
    }

    @ModelRef
    public static class Data {
        public String mobile;
        public String captchaCode;
        public String captchaId;
        public RequestEx ex = new RequestEx();

        @Override
        public String toString() {
            return mobile+captchaCode+captchaId+ex.toString();
        }
    }

    @ModelRef
    public static class RequestEx{
        public Integer riskChallengeType;
        public String riskChallengeData;
        public String riskDatagram;

        @Override
        public String toString() {
            // The order here is riskDatagram, type, data, not the declaration order, so type 2
            // alone gives "null2null".
            return riskDatagram+riskChallengeType+riskChallengeData;
        }
    }
}
