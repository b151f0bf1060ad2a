package com.ct.rantu.business.widget.toolbar;

import android.view.View;

/**
 * Treats the left icon as the navigation button.
 */
public class ToolbarActionAdapter extends ToolbarActionListener {

    @Override
    public void onLeftIconClick(View view) {
        // Forwards left icon taps, so subclasses override only onNavigationClick.
        onNavigationClick(view);
    }
}
