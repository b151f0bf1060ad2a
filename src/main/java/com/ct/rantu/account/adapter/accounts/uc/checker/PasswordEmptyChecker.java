/*
 * Checks a password field's text for the TextChecker base and supplies its error message from
 * string resources, through the Context kept at construction.
 */
package com.ct.rantu.account.adapter.accounts.uc.checker;

import android.content.Context;
import android.text.TextUtils;

import com.aligame.uikit.widget.clearedittext.TextChecker;
import com.ct.rantu.R;

public class PasswordEmptyChecker extends TextChecker {
    private Context context;

    public PasswordEmptyChecker(TextChecker.Listener listener, Context context) {
        super(listener);
        this.context = context;
    }

    @Override
    public boolean isValid(CharSequence text) {

        String phoneNo = text.toString().trim();

        // Trimming first makes whitespace-only input count as empty, so "   " returns true.
        return TextUtils.isEmpty(phoneNo);
    }

    @Override
    public CharSequence getErrorTip() {
        return context.getString(R.string.password_empty);
    }
}
