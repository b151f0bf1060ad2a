/*
 * Receives framework messages for sharing. Two share messages are turned into an RtShareInfo plus
 * a list of platform codes and passed to a ShareManager, which is created on first use. Activity
 * results are forwarded to the Umeng share API so that callbacks from platform apps reach it.
 */
package com.ct.rantu.account.share.controller;

import android.content.Intent;
import android.os.Bundle;

import cn.ninegame.genericframework.basic.BaseController;
import cn.ninegame.genericframework.basic.IResultListener;
import cn.ninegame.genericframework.basic.RegisterMessages;

import com.ct.rantu.account.share.ShareManager;
import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.UMShareAPI;

/**
 * Controller for sharing
 */
@RegisterMessages(messages = {
        "share.share",
        "share.sharePlain",
        "share.onActivityResult"
})
public class ShareController extends BaseController {

    // Stays null until the first message arrives.
    private ShareManager dispatcher;

    @Override
    public void handleMessage(String actionId, Bundle bundle, IResultListener resultListener) {
        // This runs before the action is checked, so even an activity-result message creates the
        // manager.
        ensureDispatcher();
        if ("share.share".equals(actionId)) {
            // "share.share" carries a parcelable RtShareInfo and a string array of platforms.
            RtShareInfo shareInfo = bundle.getParcelable("shareInfo");
            String[] platforms = bundle.getStringArray("platform_array");
            dispatcher.share(shareInfo, platforms);
        } else if ("share.sharePlain".equals(actionId)) {
            // "share.sharePlain" builds the info from plain bundle values and takes the platforms
            // as one comma-separated string.
            RtShareInfo shareInfo = RtShareInfo.fromBundle(bundle);
            String[] platforms = splitPlatforms(bundle.getString("platform_array"));
            dispatcher.share(shareInfo, platforms);
        } else if ("share.onActivityResult".equals(actionId)) {
            int requestCode = bundle.getInt("requestCode");
            int resultCode = bundle.getInt("resultCode");
            Intent data = bundle.getParcelable("intent");
            // The request code, result code and intent are unpacked from the bundle and handed
            // straight to the Umeng API.
            UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        }
    }

    private String[] splitPlatforms(String platforms) {
        // A null or empty value gives an empty array; otherwise "qq,wechat" gives ["qq",
        // "wechat"], and "qq," gives ["qq"] because split drops trailing empty strings.
        return (platforms == null || platforms.length() == 0) ? new String[0] : platforms.split(",");
    }

    private void ensureDispatcher() {
        // The null check is repeated inside the class lock so that a thread which waited does not
        // build a second manager.
        if (dispatcher == null) {
            synchronized (ShareController.class) {
                if (dispatcher == null) {
                    dispatcher = new ShareManager(getContext());
                }
            }
        }
    }
}
