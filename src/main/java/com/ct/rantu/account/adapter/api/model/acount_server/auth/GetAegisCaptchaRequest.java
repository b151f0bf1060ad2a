/*
 * Builds the request for the captcha call, which takes no parameters. The constructor gives it an
 * empty Data, and toString joins the endpoint path with Data's text, so the result is only the
 * path.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.auth;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGRequest;

/**
 * getAegisCaptcha
 *
 * @ai.group acount_server
 * @ai.service auth
 * @ai.operation getAegisCaptcha
 * @ai.description getAegisCaptcha
 */
@ModelRef
public class GetAegisCaptchaRequest extends NGRequest<GetAegisCaptchaRequest.Data> {

    public GetAegisCaptchaRequest() {
        // Keeps data non-null; toString calls this.data.toString() and would otherwise throw
        // NullPointerException.
        this.data = new Data();
    }

    @Override
    public String toString() {
        return "/api/acount_server.auth.getAegisCaptcha?ver=1.0.0" + this.data.toString();
    }

    /**
     * 获取图形验证码
     *
     * @ai.description GetAegisCaptchaRequest params
     */
    @ModelRef
    public static class Data {

        public Data() {
        }

        @Override
        public String toString() {
            // The empty string leaves the outer toString ending at "?ver=1.0.0".
            return "";
        }
    }
}
