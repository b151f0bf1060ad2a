/*
 * Phone number checker for the TextChecker base: it holds the listener and a Context, and supplies
 * the illegal-number tip from string resources.
 */
package com.ct.rantu.account.adapter.accounts.uc.checker;

import android.content.Context;

import com.aligame.uikit.widget.clearedittext.TextChecker;
import com.ct.rantu.R;

public class PhoneNumberChecker extends TextChecker {
    private static final int PHONE_LENGTH = 11;
    private Context context;

    public PhoneNumberChecker(TextChecker.Listener listener, Context context) {
        super(listener);
        this.context = context;
    }

    @Override
    public boolean isValid(CharSequence text) {

        text.toString().trim();

        return false;
    }

    @Override
    public CharSequence getErrorTip() {
        // Resolved on each call from the Context kept at construction.
        return context.getString(R.string.phone_number_illegal_tip);
    }
}
