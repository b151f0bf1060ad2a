/*
 * Receives WeChat callback intents on first launch or when delivered again to a running instance.
 * Each intent is wrapped in a bundle under intentData and posted to the framework as
 * msg_we_chat_handle_intent, and the activity then finishes at once.
 */
package com.ct.rantu.account.api;

import android.content.Intent;
import android.os.Bundle;

import cn.ninegame.genericframework.basic.FrameworkFacade;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forwardIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        forwardIntent(intent);
        finish();
    }

    private static void forwardIntent(Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intentData", intent);
        FrameworkFacade.getInstance().getEnvironment().sendMessage("msg_we_chat_handle_intent", bundle);
    }
}
