/*
 * Response model for service-ticket login: the constructor creates only the Result holder, whose
 * ResponseData carries challenge, cluster, ticket, sid and account fields.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGResponse;
import cn.ninegame.maso.base.model.NGState;

@ModelRef
public class LoginWithServiceTicketResponse extends NGResponse<LoginWithServiceTicketResponse.Result> {
    public LoginWithServiceTicketResponse(){
        super();
        result = new Result();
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
     * The primitive fields challengeType, timeout and ucid hold 0 until set; the string fields
     * hold null.
     */
    @ModelRef
    public static class ResponseData{
        /**
         * 风险挑战数据
         */
        public String challengeInfo;

        /**
         * 风险挑战类型
         */
        public int challengeType;

        /**
         * 分配的集群ID
         */
        public String clusterCode;

        /**
         * 生成的票据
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
        public int ucid;
    }
}
