package com.ct.rantu.account.adapter.accounts.uc.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A typed character moves focus to the next field; longer text (a paste) is spread over this and
 * the following fields. When the last field gets its character, the complete listener is told.
 */
class MultiEditTextWatcher implements TextWatcher {

    final MultiEditText field;

    MultiEditTextWatcher(MultiEditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text, as after a deletion, does nothing.
        if (s.length() > 1) {
            // distributeText sets this field again, which comes back here with one character.
            field.distributeText(s.toString());
        } else if (s.length() == 1) {
            // Only the last field, the one with no nextField, reports completion, and with its own
            // single character.
            if (field.nextField != null) {
                field.nextField.requestFocus();
            } else if (field.completeListener != null) {
                field.completeListener.onComplete(s.toString());
            }
        }
    }
}
