/*
 * Response model for the send-SMS-code call: the constructor creates the Result holder, whose
 * ResponseData carries captcha, risk-challenge and further string and int fields.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGResponse;
import cn.ninegame.maso.base.model.NGState;

@ModelRef
public class SendSmsCodeForLoginResponse extends NGResponse<SendSmsCodeForLoginResponse.Result> {
    public SendSmsCodeForLoginResponse() {
        super();
        this.result = new Result();
    }
    @ModelRef
    public static class Result {
        public long id;

        public NGState state;

        /**
         * Left null by the constructor until assigned.
         */
        public ResponseData data;
    }
    @ModelRef
    public static class ResponseData{
        /**
         * 图形验证码
         */
        public String captchaId;

        /**
         * 图形验证码
         */
        public String captchaImage;

        /**
         * 风险挑战数据
         */
        public String challengeInfo;

        /**
         * 风险挑战类型
         */
        public int challengeType;

        /**
         * Primitive like challengeType, so it reads 0 until set.
         */
        public int inUsed;


        public String cmccIsp;
        public String telecomIsp;
        public String unicomIsp;

        /**
         * 短信CODE号码
         */
        public String upSmsCode;

        public String uniqueIdentifier;
    }
}
