package com.ct.rantu.business.widget.toolbar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Page toolbar built in code: a left icon and a title.
 */
public class Toolbar extends LinearLayout implements View.OnClickListener {
    private final ImageView leftIcon;
    private final TextView title;
    private ToolbarActionListener listener;

    public Toolbar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(size);
        leftIcon = new ImageView(context);
        leftIcon.setScaleType(ImageView.ScaleType.CENTER);
        leftIcon.setOnClickListener(this);
        addView(leftIcon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setSingleLine(true);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setLeftSlot1(int drawableRes) {
        leftIcon.setImageResource(drawableRes);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTiltTextColorRes(int colorRes) {
        title.setTextColor(getContext().getColor(colorRes));
    }

    public void setActionListener(ToolbarActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onLeftIconClick(view);
        }
    }
}
