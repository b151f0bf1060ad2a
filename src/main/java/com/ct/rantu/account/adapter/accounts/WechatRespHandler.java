/*
 * Receives WeChat's replies for WechatAccountProvider and acts only on authorization responses. A
 * successful response whose state matches the pending request passes its code to the provider, a
 * user cancel is reported to the provider's callback, and every other reply is ignored.
 */
package com.ct.rantu.account.adapter.accounts;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

class WechatRespHandler implements IWXAPIEventHandler {
    final Context context;
    final WechatAccountProvider account;
    /**
     * Set by handleIntent from the provider's pending state; null means no request is waiting.
     */
    String expectedState;

    WechatRespHandler(WechatAccountProvider account, Context context) {
        this.account = account;
        this.context = context;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            handleAuthResponse((SendAuth.Resp) baseResp);
        }
    }

    private void handleAuthResponse(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A null or mismatched state drops the reply without any callback, for example a
                // reply to a request that was already handled.
                if (expectedState == null || !expectedState.equals(resp.state)) {
                    break;
                }
                account.handleAuthCode(context, resp.code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                account.callback.onCancelled();
                break;
            default:
                break;
        }
    }
}
