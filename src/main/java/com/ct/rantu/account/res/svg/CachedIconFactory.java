/*
 * Maps raw resource ids to SvgIcon subclasses and memoizes the result. getIcon() checks a
 * SparseArray keyed by id, builds the icon through createIcon() on the first request, stores it,
 * and returns the stored instance on every later request for that id.
 */
package com.ct.rantu.account.res.svg;

import android.util.SparseArray;

import com.ct.rantu.R;
import com.ct.rantu.account.icon.AccountAvatarIcon;
import com.ct.rantu.account.icon.AccountCloseIcon;
import com.ct.rantu.account.icon.BrandWordmarkIcon;
import com.ct.rantu.account.icon.InfoIcon;
import com.ct.rantu.account.icon.LoginCloseIcon;
import com.ct.rantu.account.icon.QqIcon;
import com.ct.rantu.account.icon.TitleBannerIcon;
import com.ct.rantu.account.icon.UcIcon;
import com.ct.rantu.account.icon.WeixinIcon;
import com.ct.rantu.libraries.svg.SvgIcon;
import com.ct.rantu.libraries.svg.SvgIconFactory;

/**
 * 带缓存的图标工厂
 *
 */
public class CachedIconFactory implements SvgIconFactory {

    /**
     * Holds one entry for each id ever requested, including null entries for ids that createIcon()
     * does not recognise.
     */
    private final SparseArray<SvgIcon> cache = new SparseArray<>();

    /**
     * Builds a new icon on each call and caches nothing itself; an id outside the listed cases
     * returns null.
     */
    public SvgIcon createIcon(int resource) {
        SvgIcon icon = null;

        switch (resource) {
            case R.raw.account_login_icon_close:
                icon = new AccountCloseIcon();
                break;
            case R.raw.account_login_qq_bt:
                icon = new QqIcon();
                break;
            case R.raw.account_login_uc_bt:
                icon = new UcIcon();
                break;
            case R.raw.account_login_weixin_bt:
                icon = new WeixinIcon();
                break;
            case R.raw.login_close:
                icon = new LoginCloseIcon();
                break;
            case R.raw.login_uc_page_logo:
                icon = new AccountAvatarIcon();
                break;
            case R.raw.r2_login_bottom_img_fire:
                icon = new BrandWordmarkIcon();
                break;
            case R.raw.r2_login_question_icon:
                icon = new InfoIcon();
                break;
            case R.raw.r2_login_top_img_fire:
                icon = new TitleBannerIcon();
                break;
            default:
                break;
        }

        return icon;
    }

    @Override
    public SvgIcon getIcon(int resource) {

        // indexOfKey() is used rather than a null check on get(), so a cached null for an unknown
        // id is returned directly without calling createIcon() again.
        if (cache.indexOfKey(resource) >= 0) {
            return cache.get(resource);
        }

        cache.put(resource, createIcon(resource));

        // The icon is read back from the cache after put, so the caller gets the same instance
        // that every later request for this id will get.
        return cache.get(resource);
    }

}
