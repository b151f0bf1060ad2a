/*
 * Share target that hands the content to the system share chooser. It builds an ACTION_SEND intent
 * from the title and text, attaches an image stream when the media is an image with a file path,
 * and reports the result to the listener.
 */
package com.ct.rantu.account.share.action;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * 调用系统分享
 */
public class MoreAction extends ShareTarget {

    public MoreAction() {
        super("share_more", "share_more", "umeng_socialize_more", "umeng_socialize_more", "more");
    }

    @Override
    public void share(Activity activity, ShareContent shareContent, UMShareListener listener) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        if (shareContent.mMedia == null || !(shareContent.mMedia instanceof UMImage)) {
            intent.setType("text/plain");
        } else {
            intent.setType("image/*");
            File file = ((UMImage) shareContent.mMedia).j();
            if (file != null && file.getPath() != null) {
                intent.putExtra(Intent.EXTRA_STREAM, com.umeng.socialize.utils.g.b(activity, file.getPath()));
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, shareContent.mTitle);
        intent.putExtra(Intent.EXTRA_TEXT, shareContent.mText);
        // The chooser replaces the original intent, so the NEW_TASK flag is set on the chooser
        // itself.
        intent = Intent.createChooser(intent, Config.MORE_TITLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // With a null or finishing activity nothing is started, yet onResult is still
            // reported.
            if (activity != null && !activity.isFinishing()) {
                activity.startActivity(intent);
            }
            listener.onResult(SHARE_MEDIA.MORE);
        } catch (Exception e) {
            // Any exception thrown while starting the chooser is passed to onError.
            listener.onError(SHARE_MEDIA.MORE, e);
        }
    }
}
