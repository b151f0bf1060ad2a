/*
 * Row of one-character MultiEditText fields built by setupFields, which must run before focusFirst
 * or setText, since both read the texts array it creates. The fields are linked as a chain for
 * moving focus forward and back, text is spread along the chain from the first field, and only the
 * last field reports completion, through an EditCompleteForwarder that collects every field.
 */
package com.ct.rantu.account.adapter.accounts.uc.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aligame.uikit.util.KeyboardUtil;
import com.aligame.uikit.util.ViewIdGenerator;
import com.ct.rantu.R;

public class MultiEditLayout extends LinearLayout {

    /**
     * Package-private so EditCompleteForwarder can read the fields in order when completion fires.
     */
    MultiEditText[] texts;
    private Context context;
    private int count = 1;

    public interface EditCompleteListener {
        public void onComplete(String completeText);
    }

    public MultiEditLayout(Context context) {
        super(context);
        setContext(context);
    }

    public MultiEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MultiEditLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiEditLayout(Context context, AttributeSet attrs, int defStyle,
                           int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public void focusFirst() {
        texts[0].requestFocus();
        KeyboardUtil.showKeyboard(context, texts[0]);
    }

    public void setupFields(int count, EditCompleteListener listener) {
        this.count = count;
        texts = new MultiEditText[count];
        removeAllViews();
        // With count 0 the array stays empty and no fields are added, so nothing is linked or
        // focused.
        if (count == 0) {
            return;
        }
        for (int i = 0; i < this.count; i++) {
            MultiEditText et = (MultiEditText) LayoutInflater.from(context).inflate(R.layout.uc_login_input_edit_item, this, false);

            et.setId(ViewIdGenerator.generate());
            addView(et);
            texts[i] = et;
        }
        // Link each field to its neighbours
        for (int i = 0; i < count; i++) {
            // The ends of the chain get -1 and then null: for count 3, field 0 has no previous
            // field and field 2 has no next field.
            int previous = i == 0 ? -1 : i - 1;
            int next = i == count - 1 ? -1 : i + 1;
            texts[i].previousField = previous == -1 ? null : texts[previous];
            texts[i].nextField = next == -1 ? null : texts[next];
        }
        texts[0].requestFocus();

        // Only the last field receives the complete listener, wrapped so that the callback gets
        // the joined text of all fields.
        texts[count - 1].setOnEditCompleteListener(new EditCompleteForwarder(this, listener));
    }

    public void setText(String text) {
        texts[0].distributeText(text);
    }
}
