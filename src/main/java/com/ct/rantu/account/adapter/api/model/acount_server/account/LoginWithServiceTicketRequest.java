/*
 * Request model for logging in with a service ticket and cluster code; the constructor creates the
 * Data body with its risk extension, and toString appends the body's fields to the API path.
 */
package com.ct.rantu.account.adapter.api.model.acount_server.account;

import cn.ninegame.maso.annotation.ModelRef;
import cn.ninegame.maso.base.model.NGRequest;

@ModelRef
public class LoginWithServiceTicketRequest extends NGRequest<LoginWithServiceTicketRequest.Data> {
    public LoginWithServiceTicketRequest(){
        super();
        this.data = new Data();
    }

    @Override
    public String toString() {
        return "/api/acount_server.account.loginWithServiceTicket?ver=1.0.0" + this.data.toString();
    }

    @ModelRef
    public static class Data{
        public Integer action;
        public String clusterCode;
        public String serviceTicket;
        public RequestEx ex = new RequestEx();
        @Override
        public String toString() {
            // Joined without separators in the order action, clusterCode, serviceTicket,
            // extension, with nulls printed as "null", so action 1 with nothing else set gives
            // "1nullnullnullnullnull".
            return action+clusterCode+serviceTicket+ex.toString();
        }
    }

    @ModelRef
    public static class RequestEx{
        public String riskDatagram;
        public Integer riskChallengeType;
        public String riskChallengeData;
        @Override
        public String toString() {
            return riskDatagram+riskChallengeType+riskChallengeData;
        }
    }

}
