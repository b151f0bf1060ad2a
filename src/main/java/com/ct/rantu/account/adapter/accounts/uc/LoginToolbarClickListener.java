/*
 * Ends login from the toolbar's left icon by calling the fragment's finishLogin, the same method
 * the success path posts.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import android.view.View;

import com.ct.rantu.business.widget.toolbar.ToolbarActionListener;

class LoginToolbarClickListener extends ToolbarActionListener {

    final UCAccountLoginFragment fragment;

    LoginToolbarClickListener(UCAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftIconClick(View leftView) {
        fragment.finishLogin();
    }

}
