/*
 * Toolbar listener installed by the login entrance fragment; it keeps that fragment and handles
 * navigation clicks with an empty body.
 */
package com.ct.rantu.account.login.fragment;

import android.view.View;

import com.ct.rantu.business.widget.toolbar.ToolbarActionAdapter;

class EntranceToolbarListener extends ToolbarActionAdapter {
    final MainLoginEntranceFragment fragment;

    EntranceToolbarListener(MainLoginEntranceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onNavigationClick(View v) {

    }
}
