/*
 * Response model for SMS-code login: the constructor creates the Result holder, whose ResponseData
 * reports the cluster, new-account flag, tickets, sid, timeout and ucid.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGResponse;
import cn.ninegame.maso.base.model.NGState;

@ModelRef
public class LoginWithSmsCodeResponse extends NGResponse<LoginWithSmsCodeResponse.Result> {
    public LoginWithSmsCodeResponse(){
        super();
        result = new LoginWithSmsCodeResponse.Result();
    }

    @ModelRef
    public static class Result{
        public long id;

        public NGState state;

        /**
         * Left null by the constructor until assigned.
         */
        public ResponseData data;
    }

    /**
     * isNewAccount, timeout and ucid are primitives that read 0 until set, which for isNewAccount
     * matches the existing-account value.
     */
    @ModelRef
    public static class ResponseData{
        /**
         * 分配的集群名称
         */
        public String clusterCode;

        /**
         * 1：新注册账号0：已有账号
         */
        public int isNewAccount;

        /**
         * 生成的票据
         */
        public String serviceTicket;

        /**
         * 游戏服务ID
         */
        public String sid;

        /**
         * 票据
         */
        public String ticket;

        /**
         * sid值，令牌过期时间
         */
        public int timeout;

        /**
         * UCID，账号的唯一标识
         */
        public int ucid;
    }
}
