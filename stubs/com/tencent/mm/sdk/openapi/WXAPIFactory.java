// Stand-in for the WeChat SDK's factory: creates the API object bound to a context and app id.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Unlike the WeChat SDK, this stub ignores checkSignature, registerApp only stores the app id, and
 * handleIntent turns every answer into a SendAuth response and never calls onReq.
 */
public final class WXAPIFactory {
    /** Package of the WeChat app. */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** Activity of the WeChat app that takes requests. */
    public static final String WECHAT_ENTRY = "com.tencent.mm.plugin.base.stub.WXEntryActivity";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Bundle extras = new Bundle();
            req.toBundle(extras);
            extras.putString("_wxapi_appid", appId);
            extras.putString("_mmessage_appPackage", context.getPackageName());
            Intent intent = new Intent();
            intent.setPackage(WECHAT_PACKAGE);
            intent.setClassName(WECHAT_PACKAGE, WECHAT_ENTRY);
            intent.putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode")) {
                return false;
            }
            handler.onResp(new SendAuth.Resp(intent.getExtras()));
            return true;
        }
    }
}
