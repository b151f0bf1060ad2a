/*
 * Builds the request for the security-key call, which takes no parameters. The constructor gives
 * it an empty Data, so toString yields "/api/acount_server.config.getSecurityKey?ver=1.0.0" with
 * nothing added after it.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.config;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGRequest;

/**
 * getSecurityKey
 *
 * @ai.group acount_server
 * @ai.service config
 * @ai.operation getSecurityKey
 * @ai.description getSecurityKey
 */
@ModelRef
public class GetSecurityKeyRequest extends NGRequest<GetSecurityKeyRequest.Data> {

    public GetSecurityKeyRequest() {
        // Without this assignment, toString would throw NullPointerException on data.toString().
        this.data = new Data();
    }

    @Override
    public String toString() {
        return "/api/acount_server.config.getSecurityKey?ver=1.0.0" + this.data.toString();
    }

    /**
     * @ai.description GetSecurityKeyRequest params
     */
    @ModelRef
    public static class Data {

        public Data() {
        }

        @Override
        public String toString() {
            // Returning "" keeps the outer string equal to the endpoint path.
            return "";
        }
    }
}
