/*
 * Base type for one entry in the share panel: it holds the target's id, display name, icon names
 * and platform code, and each subclass supplies the share behaviour.
 */
package com.ct.rantu.account.share.action;

import android.app.Activity;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;

/**
 * 分享目标，包括所有可以分享的平台和系统内分享小组件等。
 */
public abstract class ShareTarget {

    /**
     * 分享目标 id
     */
    public String shareId;

    /**
     * 显示名称
     */
    public String shareName;

    /**
     * 显示按钮图标
     */
    public String iconRes;
    /**
     * Both subclasses shown pass the same value here and to iconRes.
     */
    public String iconResName;

    /**
     * 对应的平台标识
     */
    public String platformCode;

    /**
     * Fields are public and stay mutable after construction.
     */
    public ShareTarget(String shareId, String shareName, String iconRes, String iconResName, String platformCode) {
        this.shareId = shareId;
        this.shareName = shareName;
        this.iconRes = iconRes;
        this.iconResName = iconResName;
        // Subclasses pass codes such as "fzlj" or "more"; "more" is also the shareTo value that
        // MoreProcessor accepts.
        this.platformCode = platformCode;
    }

    /**
     * 处理具体的分享行为
     *
     * @param shareContent 分享内容
     */
    public abstract void share(Activity activity, ShareContent shareContent, UMShareListener listener);
}
