/*
 * Fills the share action for QQ Zone from the share info's URL, title, summary and thumbnail.
 */
package com.ct.rantu.account.share.processor;

import android.content.Context;

import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.ShareAction;

/**
 * 分享到 QQ 空间的对应的 shareInfo 处理器
 */
public class QzoneProcessor extends BaseShareProcessor {

    @Override
    public boolean canHandle(RtShareInfo shareInfo, String shareTo) {
        return "qqzone".equals(shareTo);
    }

    @Override
    public void handleShare(Context context, RtShareInfo shareInfo, ShareAction action, String shareTo) {
        // Unlike the QQ processor, the summary is passed as it is, even when null or empty.
        action.withTargetUrl(shareInfo.getUrl()).withTitle(shareInfo.getTitle()).withText(shareInfo.getSummary())
                .withMedia(buildMedia(context, shareInfo));
    }
}
