/*
 * Share target that copies the content's target URL to the clipboard instead of sending it to a
 * platform, then reports the outcome to the listener and shows a toast.
 */
package com.ct.rantu.account.share.action;

import android.app.Activity;
import android.text.TextUtils;

import com.baymax.commonlibrary.util.ClipboardUtil;
import com.ct.rantu.business.ui.ToastUtil;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 复制链接到剪贴板
 */
public class CopyLinkAction extends ShareTarget {

    public CopyLinkAction() {
        super("share_copy_link", "share_copy_link", "umeng_sharebutton_copyurl", "umeng_sharebutton_copyurl", "fzlj");
    }

    @Override
    public void share(Activity activity, ShareContent shareContent, UMShareListener listener) {
        // A null or empty target URL counts as failure; both outcomes are reported under
        // SHARE_MEDIA.DROPBOX.
        if (TextUtils.isEmpty(shareContent.mTargetUrl)) {
            ToastUtil.showToast("复制失败，没有可以复制的链接");
            // 失败回调
            listener.onError(SHARE_MEDIA.DROPBOX, new RuntimeException("复制失败，没有可以复制的链接"));
        } else {
            ClipboardUtil.copyText(activity, shareContent.mTargetUrl);
            // 复制成功回调
            listener.onResult(SHARE_MEDIA.DROPBOX);
            ToastUtil.showToast("复制链接成功");
        }
    }
}
