package com.ct.rantu.account.share.processor;

import android.content.Context;
import android.net.Uri;

import com.baymax.commonlibrary.base.log.L;
import com.ct.rantu.account.share.ShareHandler;
import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * 基础 shareInfo 处理器
 */
public abstract class BaseShareProcessor implements ShareHandler {

    /**
     * Returns null when neither a thumbnail nor a thumbnail URI is set, or when a drawable URI has
     * a non-numeric id. A direct thumbnail wins over the URI.
     */
    protected UMImage buildMedia(Context context, RtShareInfo shareInfo) {
        UMImage media = null;
        if (shareInfo.getThumbnail() != null) {
            media = new UMImage(context, shareInfo.getThumbnail());
        } else if (shareInfo.getThumbnailUri() != null) {
            Uri mediaUri = shareInfo.getThumbnailUri();
            String scheme = mediaUri.getScheme();
            if ("file".equals(scheme)) {
                media = new UMImage(context, new File(mediaUri.getPath()));
            } else if ("drawable".equals(scheme)) {
                try {
                    // A drawable URI carries the resource id after the scheme, so "drawable:123"
                    // gives 123.
                    int id = Integer.parseInt(mediaUri.getSchemeSpecificPart());
                    media = new UMImage(context, id);
                } catch (NumberFormatException e) {
                    L.error(e);
                    // 不是合法资源 id，忽略
                }
            } else {
                // Any other scheme, such as http, is passed as a URL string.
                media = new UMImage(context, mediaUri.toString());
            }
        }
        return media;
    }
}
