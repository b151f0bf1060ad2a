/*
 * Fills the share action for QQ from the share info's URL, title, summary and thumbnail.
 */
package com.ct.rantu.account.share.processor;

import android.content.Context;
import android.text.TextUtils;

import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.ShareAction;

/**
 * 分享到 QQ 的对应的 shareInfo 处理器
 */
public class QqProcessor extends BaseShareProcessor {

    @Override
    public boolean canHandle(RtShareInfo shareInfo, String shareTo) {
        return "qq".equals(shareTo);
    }

    @Override
    public void handleShare(Context context, RtShareInfo shareInfo, ShareAction action, String shareTo) {
        // An empty or null summary is replaced by a single space rather than being passed on
        // empty.
        String text = TextUtils.isEmpty(shareInfo.getSummary()) ? " " : shareInfo.getSummary();
        action.withTargetUrl(shareInfo.getUrl()).withTitle(shareInfo.getTitle()).withText(text)
                .withMedia(buildMedia(context, shareInfo));
    }
}
