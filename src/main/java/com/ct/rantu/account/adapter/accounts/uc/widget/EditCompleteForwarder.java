/*
 * Joins the text of every field in a MultiEditLayout and passes the result to the listener given
 * to MultiEditLayout.setupFields.
 */
package com.ct.rantu.account.adapter.accounts.uc.widget;

class EditCompleteForwarder implements MultiEditLayout.EditCompleteListener {

    final MultiEditLayout layout;

    final MultiEditLayout.EditCompleteListener listener;

    EditCompleteForwarder(MultiEditLayout layout, MultiEditLayout.EditCompleteListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onComplete(String completeText) {
        // The incoming completeText is not used; each field is read at call time, trimmed and
        // appended in order, so fields "1", "2", "3" give "123".
        StringBuilder builder = new StringBuilder();
        MultiEditText[] texts = this.layout.texts;
        for (MultiEditText et : texts) {
            builder.append(et.getText().toString().trim());
        }

        this.listener.onComplete(builder.toString());
    }
}
