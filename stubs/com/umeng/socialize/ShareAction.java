// Stand-in for the share SDK's share action: builds the content and starts the chosen platform's app with it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.g;

import java.io.File;

public class ShareAction {
    /** Extra that carries the target URL in the started intent. */
    public static final String EXTRA_TARGET_URL = "umeng_share_target_url";

    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withTargetUrl(String url) {
        content.mTargetUrl = url;
        return this;
    }

    public ShareAction withTitle(String title) {
        content.mTitle = title;
        return this;
    }

    public ShareAction withText(String text) {
        content.mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        content.mMedia = image;
        return this;
    }

    public ShareContent getShareContent() {
        return content;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Starts the platform's app with ACTION_SEND (subject = title, text = text, the target URL, and
     * the image file as stream when there is one), then reports onResult; onError when the platform
     * has no app here or starting fails.
     */
    public void share() {
        try {
            String appPackage = packageOf(platform);
            if (appPackage == null) {
                throw new IllegalStateException("no app to share to for " + platform);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(appPackage);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, content.mTitle);
            intent.putExtra(Intent.EXTRA_TEXT, content.mText);
            intent.putExtra(EXTRA_TARGET_URL, content.mTargetUrl);
            if (content.mMedia instanceof UMImage) {
                File file = ((UMImage) content.mMedia).j();
                if (file != null) {
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, g.b(activity, file.getPath()));
                }
            }
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        // Reported as soon as the app starts; the share SDK waits for the platform's answer first.
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private static String packageOf(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            return "com.tencent.mobileqq";
        }
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "com.tencent.mm";
        }
        return null;
    }
}
