package com.ct.rantu.account.share;

import android.content.Context;

import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.ShareAction;

/**
 * 定义分享需要做的特定操作
 */
public interface ShareHandler {

    /**
     * 过滤不需要处理的实例
     */
    boolean canHandle(RtShareInfo shareInfo, String channelNames);

    /**
     * 进行特定的分享操作，比如图片加工、二维码下载等操作
     */
    void handleShare(Context context, RtShareInfo shareInfo, ShareAction shareAction, String channelNames);
}
