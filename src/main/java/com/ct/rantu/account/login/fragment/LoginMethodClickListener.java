/*
 * Shared click listener for every login method button; it casts the view's tag, set by
 * createMethodView, back to a LoginMethod and forwards it to the fragment's presenter.
 */
package com.ct.rantu.account.login.fragment;

import android.view.View;

class LoginMethodClickListener implements View.OnClickListener {
    final MainLoginEntranceFragment fragment;

    LoginMethodClickListener(MainLoginEntranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginEntranceContract.LoginMethod method = (LoginEntranceContract.LoginMethod) v.getTag();
        fragment.presenter.onMethodSelected(method);
    }
}
