/*
 * Fills any missing fields of a share info in place from a default RtShareInfo given at
 * construction. It accepts every share info and target.
 */
package com.ct.rantu.account.share.processor;

import android.content.Context;
import android.text.TextUtils;

import com.baymax.commonlibrary.base.log.L;
import com.ct.rantu.account.share.ShareHandler;
import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.ShareAction;

/**
 * shareInfo 处理器，填充默认属性
 */
public class DefaultFillProcessor implements ShareHandler {

    /**
     * The constructor always overwrites this initial value.
     */
    private RtShareInfo defaults = new RtShareInfo();

    public DefaultFillProcessor(RtShareInfo defaultShareInfo) {
        this.defaults = defaultShareInfo;
    }

    @Override
    public boolean canHandle(RtShareInfo shareInfo, String shareTo) {
        // It applies to every target and every share info.
        return true;
    }

    @Override
    public void handleShare(Context context, RtShareInfo shareInfo, ShareAction action, String shareTo) {
        // Text fields count as missing when null or empty, and the default is copied even if it is
        // itself empty.
        if (TextUtils.isEmpty(shareInfo.getUrl())) {
            shareInfo.setUrl(defaults.getUrl());
            L.debug(" >> ShareInfo processor >> url is missing, replace by: %s", defaults.getUrl());
        }
        if (TextUtils.isEmpty(shareInfo.getTitle())) {
            shareInfo.setTitle(defaults.getTitle());
            L.debug(" >> ShareInfo processor >> title is missing, replace by: %s", defaults.getTitle());
        }
        if (TextUtils.isEmpty(shareInfo.getSummary())) {
            shareInfo.setSummary(defaults.getSummary());
            L.debug(" >> ShareInfo processor >> summary is missing, replace by: %s", defaults.getSummary());
        }
        // The thumbnail is replaced only when both the bitmap and the URI are absent; only the URI
        // is filled, even if the default URI is null.
        if (shareInfo.getThumbnail() == null && shareInfo.getThumbnailUri() == null) {
            shareInfo.setThumbnailUri(defaults.getThumbnailUri());
            L.debug(" >> ShareInfo processor >> thumbnail is missing, replace by: %s", defaults.getThumbnailUri());
        }
        // URL and type are treated as a pair. For example, a URL set with a null type, and
        // defaults holding both, overwrites both fields, so the caller's URL is lost. If the
        // defaults lack either field, nothing changes.
        if ((shareInfo.getMediaUrl() == null || shareInfo.getMediaType() == null) && defaults.getMediaUrl() != null && defaults.getMediaType() != null) {
            shareInfo.setMediaUrl(defaults.getMediaUrl());
            shareInfo.setMediaType(defaults.getMediaType());
            L.debug(" >> ShareInfo processor >> media is missing, replace by: %s - %s", defaults.getMediaUrl(), defaults.getMediaType());
        }
    }
}
