package com.ct.rantu.account.adapter.api.model.acount_server.config;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGResponse;
import cn.ninegame.maso.base.model.NGState;

/**
 * getSecurityKey
 *
 * @ai.group acount_server
 * @ai.service config
 * @ai.operation getSecurityKey
 * @ai.description getSecurityKey
 */
@ModelRef
public class GetSecurityKeyResponse extends NGResponse<GetSecurityKeyResponse.Result> {

    /**
     * Result is created up front so response.result is non-null even before a body is parsed.
     */
    public GetSecurityKeyResponse() {
        this.result = new Result();
    }

    /**
     * @ai.description GetSecurityKeyResponse params
     */
    @ModelRef
    public static class Result {

        /**
         * The id, state and data fields are public and unset by default; check state before
         * reading data, which may be null.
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
     * Holds only securityKey as a string; its format is not checked here.
     */
    @ModelRef
    public static class ResponseData {

        /**
         * 安全密钥
         *
         * @ai.description securityKey
         */
        public String securityKey;
    }
}
