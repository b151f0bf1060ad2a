/*
 * Shares one RtShareInfo to a series of platform codes. For each code, share copies the info,
 * builds a ShareAction on an activity and runs the fillers. It then copies url, title and summary
 * into the action, runs the platform processors and finally either hands the action's content to
 * an in-app ShareTarget or shares through the SDK media found by toMedia. Handlers select
 * themselves through canHandle, and list order decides whose change comes last. A single logging
 * listener receives every outcome.
 */
package com.ct.rantu.account.share;

import android.app.Activity;
import android.content.Context;

import cn.ninegame.genericframework.basic.FrameworkFacade;

import com.baymax.commonlibrary.base.log.L;
import com.ct.rantu.R;
import com.ct.rantu.account.share.action.CopyLinkAction;
import com.ct.rantu.account.share.action.MoreAction;
import com.ct.rantu.account.share.action.ShareTarget;
import com.ct.rantu.account.share.processor.DefaultFillProcessor;
import com.ct.rantu.account.share.processor.MoreProcessor;
import com.ct.rantu.account.share.processor.QqProcessor;
import com.ct.rantu.account.share.processor.QzoneProcessor;
import com.ct.rantu.account.share.processor.UrlParamProcessor;
import com.ct.rantu.account.share.processor.WechatProcessor;
import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享分发：按平台处理分享信息，再交给对应的分享目标或分享 SDK。
 */
public class ShareManager {

    /**
     * Passed to every handler. It is also used as the share activity when it is an Activity.
     */
    private final Context context;

    /**
     * Run in this order for every platform; each one acts only when it accepts the platform code.
     * The fillers complete the info (defaults, tracking parameters) before the action is filled
     * from it; the platform processors then adjust the action.
     */
    private final List<ShareHandler> fillers = new ArrayList<>();
    /**
     * Platform processors, run after the action already holds url, title and summary.
     */
    private final List<ShareHandler> handlers = new ArrayList<>();

    /**
     * In-app targets, matched by their platformCode ("fzlj", "more").
     */
    private final List<ShareTarget> targets = new ArrayList<>();

    /**
     * One listener instance serves every share, whether in-app or through the SDK.
     */
    private final UMShareListener listener = new ShareResultListener();

    /**
     * Default title and summary come from string resources. The handler and target lists are
     * filled only here.
     */
    public ShareManager(Context context) {
        this.context = context;
        RtShareInfo defaults = new RtShareInfo();
        defaults.setTitle(context.getString(R.string.share_default_title));
        defaults.setSummary(context.getString(R.string.share_default_summary));
        fillers.add(new DefaultFillProcessor(defaults));
        fillers.add(new UrlParamProcessor());
        handlers.add(new WechatProcessor());
        handlers.add(new QqProcessor());
        handlers.add(new QzoneProcessor());
        handlers.add(new MoreProcessor());
        targets.add(new CopyLinkAction());
        targets.add(new MoreAction());
    }

    /**
     * Shares the info to each platform code in turn; each platform works on its own copy.
     */
    public void share(RtShareInfo shareInfo, String[] platforms) {
        // A context that is not an Activity falls back to the framework's current activity.
        Activity activity = context instanceof Activity ? (Activity) context
                : FrameworkFacade.getInstance().getEnvironment().getCurrentActivity();
        for (String platform : platforms) {
            // For example, with codes qq then fzlj, anything the fillers change while handling qq
            // is not seen when fzlj runs.
            RtShareInfo info = new RtShareInfo(shareInfo);
            ShareAction action = new ShareAction(activity);
            runHandlers(fillers, info, action, platform);
            // This is the only copy from info to action. Info changes made later by the processors
            // reach the action only if a processor sets them on the action itself.
            action.withTargetUrl(info.getUrl()).withTitle(info.getTitle()).withText(info.getSummary());
            runHandlers(handlers, info, action, platform);
            // In-app targets are checked first, so a code that matches a target never reaches
            // toMedia.
            ShareTarget target = findTarget(platform);
            if (target != null) {
                target.share(activity, action.getShareContent(), listener);
                continue;
            }
            SHARE_MEDIA media = toMedia(platform);
            if (media != null) {
                // Only qq, qqzone, wechat and pyq have SDK media; any other code without an in-app
                // target is logged and skipped.
                action.setPlatform(media).setCallback(listener).share();
            } else {
                L.debug(" >> share >> unknown platform: %s", platform);
            }
        }
    }

    /**
     * Runs, in list order, every handler whose canHandle accepts the info and code, so several may
     * act on one share.
     */
    private void runHandlers(List<ShareHandler> list, RtShareInfo info, ShareAction action, String platform) {
        for (ShareHandler handler : list) {
            if (handler.canHandle(info, platform)) {
                handler.handleShare(context, info, action, platform);
            }
        }
    }

    /**
     * Linear search where the first match wins; returns null for codes with no in-app target.
     */
    private ShareTarget findTarget(String platform) {
        for (ShareTarget target : targets) {
            if (target.platformCode.equals(platform)) {
                return target;
            }
        }
        return null;
    }

    /**
     * The literals are compared against the argument, so a null code also returns null instead of
     * throwing.
     */
    private static SHARE_MEDIA toMedia(String platform) {
        if ("qq".equals(platform)) {
            return SHARE_MEDIA.QQ;
        } else if ("qqzone".equals(platform)) {
            return SHARE_MEDIA.QZONE;
        } else if ("wechat".equals(platform)) {
            return SHARE_MEDIA.WEIXIN;
        } else if ("pyq".equals(platform)) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        return null;
    }

    /**
     * Logs each share outcome.
     */
    private static class ShareResultListener implements UMShareListener {

        @Override
        public void onResult(SHARE_MEDIA media) {
            L.debug(" >> share >> done: %s", media);
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            L.debug(" >> share >> failed: %s", media);
            L.error(t);
        }
    }
}
