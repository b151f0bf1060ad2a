/*
 * Fills the share action for WeChat chats and Moments from the share info's URL, title, summary
 * and thumbnail.
 */
package com.ct.rantu.account.share.processor;

import android.content.Context;

import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.ShareAction;

/**
 * 分享到微信/微信朋友圈的对应的 shareInfo 处理器
 */
public class WechatProcessor extends BaseShareProcessor {

    @Override
    public boolean canHandle(RtShareInfo shareInfo, String shareTo) {
        // Both "wechat" and "pyq" are handled here and get identical fields.
        return "wechat".equals(shareTo) || "pyq".equals(shareTo);
    }

    @Override
    public void handleShare(Context context, RtShareInfo shareInfo, ShareAction action, String shareTo) {
        action.withTargetUrl(shareInfo.getUrl()).withTitle(shareInfo.getTitle()).withText(shareInfo.getSummary())
                .withMedia(buildMedia(context, shareInfo));
    }
}
