/*
 * User name checker for the TextChecker base, judging the trimmed text against a two-character
 * minimum and supplying its tip from string resources.
 */
package com.ct.rantu.account.adapter.accounts.uc.checker;

import android.content.Context;

import com.aligame.uikit.widget.clearedittext.TextChecker;
import com.ct.rantu.R;

public class UserNameChecker extends TextChecker {
    private static final int MIN_LENGTH = 2;
    private Context context;

    public UserNameChecker(TextChecker.Listener listener, Context context) {
        super(listener);
        this.context = context;
    }

    @Override
    public boolean isValid(CharSequence text) {
        String phoneNo = text.toString().trim();
        // Length is taken after trimming, so " a " has length 1 and returns true, while "ab"
        // returns false.
        return phoneNo.length() < MIN_LENGTH;
    }

    @Override
    public CharSequence getErrorTip() {
        return context.getString(R.string.user_name_invalid);
    }
}
