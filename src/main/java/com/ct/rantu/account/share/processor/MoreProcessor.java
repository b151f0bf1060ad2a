/*
 * Prepares the share action for the system "more" chooser, joining title, summary and URL into one
 * text because that chooser shows only text.
 */
package com.ct.rantu.account.share.processor;

import android.content.Context;
import android.text.TextUtils;

import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.ShareAction;

/**
 * 分享到第三方的对应的 shareInfo 处理器
 */
public class MoreProcessor extends BaseShareProcessor {

    @Override
    public boolean canHandle(RtShareInfo shareInfo, String shareTo) {
        return "more".equals(shareTo);
    }

    @Override
    public void handleShare(Context context, RtShareInfo shareInfo, ShareAction action, String shareTo) {
        // With title "A", empty summary and URL "u" the text is "A, u"; a summary "S" gives "A, S,
        // u". A null title appends "null".
        StringBuilder text = new StringBuilder().append(shareInfo.getTitle()).append(", ");
        if (!TextUtils.isEmpty(shareInfo.getSummary())) {
            text.append(shareInfo.getSummary()).append(", ");
        }
        text.append(shareInfo.getUrl());
        // The URL also goes in separately as the target URL, and the media comes from the
        // thumbnail when one can be built.
        action.withTargetUrl(shareInfo.getUrl()).withTitle(shareInfo.getTitle()).withText(text.toString())
                .withMedia(buildMedia(context, shareInfo));
    }
}
