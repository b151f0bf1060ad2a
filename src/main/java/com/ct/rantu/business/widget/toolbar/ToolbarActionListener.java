package com.ct.rantu.business.widget.toolbar;

import android.view.View;

/**
 * Toolbar click callbacks; each does nothing unless overridden.
 */
public class ToolbarActionListener {

    /**
     * Toolbar calls this for every tap on its left icon.
     */
    public void onLeftIconClick(View view) {
    }

    public void onNavigationClick(View view) {
    }
}
