// Stand-in for the WeChat SDK's API: sends requests to the WeChat app and reads its answers from intents.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Starts the WeChat app with the request; false when it cannot be started. */
    boolean sendReq(BaseReq req);

    /** Turns an answer intent of the WeChat app into a response for the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
