/*
 * Single-character edit field that forms one link of a chain built by MultiEditLayout, which sets
 * previousField and nextField. distributeText spreads typed or pasted text forward along the
 * chain, a delete key clears the field and moves focus back, and a filter drops whitespace-only
 * input.
 */
package com.ct.rantu.account.adapter.accounts.uc.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.ct.rantu.account.core.util.LogDelegate;

public class MultiEditText extends EditText implements View.OnKeyListener {

    private static final String TAG = "MultiEditText";

    public MultiEditText previousField;

    public MultiEditText nextField;

    /**
     * Set only on the last field of a chain, by MultiEditLayout through setOnEditCompleteListener.
     */
    MultiEditLayout.EditCompleteListener completeListener;

    /**
     * Initialised before any constructor body runs, so init can register it.
     */
    private TextWatcher textWatcher = new MultiEditTextWatcher(this);

    public MultiEditText(Context context, int xmlLayout) {
        super(context);
        init();
    }

    public MultiEditText(Context context) {
        super(context);
        init();
    }

    public MultiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiEditText(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init() {
        setOnKeyListener(this);
        addTextChangedListener(textWatcher);
        // The blank filter drops whitespace-only input; longer input (a paste) is let in, and the
        // watcher keeps one character here and spreads the rest over the next fields.
        setFilters(new InputFilter[]{
                new BlankInputFilter()
        });
        // With select-all on focus, a character typed into a filled field replaces the old one;
        // highlight color 0 hides the selection.
        setSelectAllOnFocus(true);
        setHighlightColor(0);
    }

    // Keeps the first character here and hands the rest on to the next field
    public void distributeText(String all) {
        // Null and empty input become null and anything else is trimmed, so "  " also ends up
        // empty.
        all = TextUtils.isEmpty(all) ? null : all.trim();

        if ((TextUtils.isEmpty(all) ? 0 : all.length()) == 0) {

            // Empty input clears this field and, through the recursion, every field after it.
            setText(null);

            if (nextField != null) {
                nextField.distributeText(null);
            }

        } else {

            // For "123" across four fields, this field gets "1", the next "2", the third "3", and
            // the fourth receives "" and is cleared; characters beyond the last field are dropped,
            // because it has no nextField to pass them to.
            setText(all.substring(0, 1));

            String rest = all.substring(1);
            if (nextField != null) {
                // Focus moves forward at each step, before the recursion, so it rests on the last
                // field reached.
                nextField.requestFocus();
                nextField.distributeText(rest);
            }
        }
    }

    public void setOnEditCompleteListener(MultiEditLayout.EditCompleteListener listener) {
        completeListener = listener;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                if (isFocused()) {
                    LogDelegate.info(TAG, "onKeyDel: " + ((EditText) v).getText() + ", isFocused:" + isFocused());
                    setText(null);
                    if (previousField != null) {
                        // Posted with a 50 ms delay, so the focus move runs after this key event
                        // has been handled.
                        previousField.postDelayed(new FocusPreviousRunnable(this), 50);
                    }
                }
                break;
        }
        // Returning false leaves the key event unconsumed, so default key handling still runs.
        return false;
    }

    private class BlankInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            String text = source.toString();
            // A deletion arrives with an empty source, which also trims to empty, so returning ""
            // keeps deletions working; a lone space is dropped, while " 5" passes unchanged.
            if (TextUtils.isEmpty(text.trim())) {
                return "";
            } else {
                return source;
            }
        }
    }
}
