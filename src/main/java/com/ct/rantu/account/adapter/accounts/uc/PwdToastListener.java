/*
 * Shows any text it receives as a long toast in the view's context; the no-argument call does
 * nothing.
 */
package com.ct.rantu.account.adapter.accounts.uc;

import android.widget.Toast;

class PwdToastListener implements com.aligame.uikit.widget.clearedittext.b_2.a {
    final PwdLoginView view;

    PwdToastListener(PwdLoginView pwdLoginView) {
        view = pwdLoginView;
    }

    public void a(CharSequence charSequence) {
        Toast.makeText(view.getContext(), charSequence, Toast.LENGTH_LONG).show();
    }

    public void a() {

    }
}
