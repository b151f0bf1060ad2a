/*
 * SVG image view that changes its own top and bottom margins at runtime; the setters need a
 * RelativeLayout parent, while the getters read any margin layout params.
 */
package com.ct.rantu.account.adapter.accounts.uc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aligame.uikit.widget.NGSVGImageView;

public class LogoImgWrapper extends NGSVGImageView {
    public LogoImgWrapper(Context context) {
        super(context);
    }

    public LogoImgWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogoImgWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set top margin
     */
    public void setMarginTop(int topPx) {
        // The cast needs the view to sit in a RelativeLayout; the left and right margins are reset
        // to 0 and the bottom margin is kept.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.setMargins(0, topPx, 0, params.bottomMargin);
        // Editing the params object in place does not lay the view out again by itself, so a
        // layout pass is requested.
        requestLayout();
    }

    /**
     * Get top margin
     */
    public int getTopMargin() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin;
    }

    /**
     * Set bottom margin
     */
    public void setMarginBottom(int bottomPx) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Mirror of setMarginTop: the top margin is kept and the sides are reset to 0.
        params.setMargins(0, params.topMargin, 0, bottomPx);
        requestLayout();
    }

    public int getBottomMargin() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
    }

}
