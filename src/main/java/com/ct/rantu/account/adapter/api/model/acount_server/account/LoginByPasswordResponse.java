/*
 * Response model for password login: the constructor creates the Result holder, which carries an
 * id, an NGState and a ResponseData body with captcha, risk-challenge and ticket fields.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGResponse;
import cn.ninegame.maso.base.model.NGState;

@ModelRef
public class LoginByPasswordResponse extends NGResponse<LoginByPasswordResponse.Result> {
    public LoginByPasswordResponse(){
        super();
        result = new Result();
    }

    @ModelRef
    public static class Result{
        public long id;

        public NGState state;

        /**
         * Not created by the constructor, so it stays null until assigned.
         */
        public ResponseData data;
    }

    /**
     * Plain field holder; the primitive fields challengeType, timeout and ucid read 0 until set,
     * and the strings read null.
     */
    @ModelRef
    public static class ResponseData{
        /**
         * 验证码标识
         */
        public String captchaId;

        /**
         * 验证码URL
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
         * 服务器集群码
         */
        public String clusterCode;

        /**
         * 下发的票据
         */
        public String serviceTicket;

        /**
         * 游戏服务ID
         */
        public String sid;

        /**
         * sid值，令牌过期时间
         */
        public int timeout;

        /**
         * UCID，账号的唯一标识
         */
        public long ucid;
    }
}
