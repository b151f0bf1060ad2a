package com.ct.rantu.account.adapter.api.model.acount_server.auth;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGResponse;
import cn.ninegame.maso.base.model.NGState;

/**
 * getAegisCaptcha
 *
 * @ai.group acount_server
 * @ai.service auth
 * @ai.operation getAegisCaptcha
 * @ai.description getAegisCaptcha
 */
@ModelRef
public class GetAegisCaptchaResponse extends NGResponse<GetAegisCaptchaResponse.Result> {

    /**
     * Result is created up front so callers reading response.result never see null before parsing
     * fills it.
     */
    public GetAegisCaptchaResponse() {
        this.result = new Result();
    }

    /**
     * 获取图形验证码
     *
     * @ai.description GetAegisCaptchaResponse params
     */
    @ModelRef
    public static class Result {

        /**
         * The id, state and data fields are plain public fields with no defaults; data may stay
         * null if the server omits it.
         */
        public long id;

        /**
         * @ai.description state
         */
        public NGState state;

        /**
         * @ai.description data
         */
        public ResponseData data;
    }

    /**
     * Pairs captchaImage with captchaId, and the same captchaId is passed back with the user's
     * captchaCode on login or SMS requests.
     */
    @ModelRef
    public static class ResponseData {

        /**
         * 验证码Id
         *
         * @ai.description captchaId
         */
        public String captchaId;

        /**
         * @ai.description captchaImage
         */
        public String captchaImage;
    }
}
