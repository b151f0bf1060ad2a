/*
 * Appends tracking query parameters to a share URL in place: platform, app version, page, content,
 * share target and, when a user with a positive uid is found, that user's rt id. The version and
 * the user lookup are cached across calls in instance fields.
 */
package com.ct.rantu.account.share.processor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ct.rantu.account.share.ShareHandler;
import com.ct.rantu.business.app.AppInfo;
import com.ct.rantu.business.modules.account.AccountSession;
import com.ct.rantu.business.modules.user.UserServiceLocator;
import com.ct.rantu.business.modules.user.model.UserModel;
import com.ct.rantu.business.modules.user.pojo.UserDetail;
import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.ShareAction;

/**
 * shareInfo 处理器
 */
public class UrlParamProcessor implements ShareHandler {

    private static final String PLATFORM = "android";

    /**
     * Read once from AppInfo on the first call, then reused.
     */
    private String sdkVersion;

    /**
     * lastUid and rtId cache the last user lookup; a lastUid of 0 means no user was resolved.
     */
    private long lastUid = 0L;
    private String rtId = "";

    @Override public boolean canHandle(RtShareInfo shareInfo, String shareTo) {
        // Share infos without a URL are skipped.
        return !TextUtils.isEmpty(shareInfo.getUrl());
    }

    @Override public void handleShare(Context context, RtShareInfo shareInfo, ShareAction action, String shareTo) {
        if (sdkVersion == null) {
            sdkVersion = AppInfo.getVersionName();
        }
        // Existing query parameters are kept, and these are appended after them.
        Uri.Builder uriBuilder = Uri.parse(shareInfo.getUrl()).buildUpon()
                .appendQueryParameter("_platform", PLATFORM)
                .appendQueryParameter("_version", sdkVersion)
                .appendQueryParameter("_sharepage", shareInfo.getSharePage())
                .appendQueryParameter("_sharecontent", shareInfo.getShareContent())
                .appendQueryParameter("_sharemethod", shareTo);

        long uid = AccountSession.getCurrentUid();
        // A lookup runs only when the uid changes. For example, uid 42 with a detail uid above 0
        // stores its rt id and sets lastUid to 42, so a later call for 42 skips the lookup. A
        // detail uid of 0 resets the cache, so the same uid is looked up again next time.
        if (lastUid != uid) {
            UserDetail userDetail = ((UserModel) UserServiceLocator.get(UserModel.class)).getUserDetail(uid);
            if (userDetail.getUid() > 0L) {
                rtId = userDetail.getSummary().getRtId();
                lastUid = uid;
            } else {
                lastUid = 0L;
                rtId = "";
            }
        }
        // The _rtid parameter is added only when a user was resolved.
        if (lastUid > 0L) {
            uriBuilder.appendQueryParameter("_rtid", rtId);
        }
        // Each call appends a fresh set of parameters to whatever URL is present at that moment.
        shareInfo.setUrl(uriBuilder.build().toString());
    }
}
