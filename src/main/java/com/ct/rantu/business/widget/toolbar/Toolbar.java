/*
 * Horizontal toolbar laid out in code: a tappable back label on the left and a title that fills
 * the remaining width. Sizes derive from a 48dp minimum height. Taps on the left label go to the
 * optional ToolbarActionListener.
 */
package com.ct.rantu.business.widget.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ct.rantu.R;

/**
 * Page toolbar built in code: a left icon and a title. The left icon is a placeholder: the word
 * 返回 in white on the given drawable.
 */
public class Toolbar extends LinearLayout implements View.OnClickListener {
    private final TextView leftIcon;
    private final TextView title;
    private ToolbarActionListener listener;

    public Toolbar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp converted to pixels; at a display density of 2.0 this is 96, which gives gap 16.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(size);
        int gap = size / 6;
        leftIcon = new TextView(context);
        leftIcon.setText(R.string.back);
        leftIcon.setTextColor(Color.WHITE);
        leftIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftIcon.setGravity(Gravity.CENTER);
        // For example, gap 16 gives 16 px padding left and right and 8 px top and bottom.
        leftIcon.setPadding(gap, gap / 2, gap, gap / 2);
        leftIcon.setOnClickListener(this);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Side margins equal to gap keep the label away from the edge and from the title.
        leftParams.setMargins(gap, 0, gap, 0);
        addView(leftIcon, leftParams);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setSingleLine(true);
        // Width 0 with weight 1 lets the title take all the space left over after the label.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setLeftSlot1(int drawableRes) {
        // The drawable is set as the label's background, so the label's text is drawn on top of
        // it.
        leftIcon.setBackgroundResource(drawableRes);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleTextColorRes(int colorRes) {
        // Context.getColor requires API level 23 or higher.
        title.setTextColor(getContext().getColor(colorRes));
    }

    public void setActionListener(ToolbarActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap does nothing.
        if (listener != null) {
            listener.onLeftIconClick(view);
        }
    }
}
