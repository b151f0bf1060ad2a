/*
 * Response model for third-party token login: the constructor creates the Result holder, whose
 * ResponseData carries cluster, sid, ticket, the party's profile fields and account values.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGResponse;
import cn.ninegame.maso.base.model.NGState;

@ModelRef
public class LoginWithThirdPartyTokenResponse extends NGResponse<LoginWithThirdPartyTokenResponse.Result> {
    public LoginWithThirdPartyTokenResponse(){
        super();
        result  = new Result();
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

    @ModelRef
    public static class ResponseData{
        public String clusterCode;

        public String sid;

        public String serviceTicket;

        public String thirdPartyAvatarUri;

        public String thirdPartyGender;
        public String thirdPartyNickName;
        public String thirdPartyUid;

        /**
         * Primitives, so isNewAccount, timeout and ucid read 0 until set.
         */
        public int isNewAccount;
        public int timeout;

        public int ucid;
    }
}
