// Stand-in for the UI kit's SVG image view: an ImageView that shows the code-drawn icon registered for a raw id.
package com.aligame.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ct.rantu.libraries.svg.SvgIcon;
import com.ct.rantu.libraries.svg.SvgIconRegistry;

public class NGSVGImageView extends ImageView {

    public NGSVGImageView(Context context) {
        super(context);
    }

    public NGSVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NGSVGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the icon SvgIconRegistry gives for this raw id; without one, the resource as an image. */
    @Override
    public void setImageResource(int resId) {
        SvgIcon icon = SvgIconRegistry.getIcon(resId);
        if (icon == null) {
            super.setImageResource(resId);
        } else {
            setImageDrawable(new IconDrawable(icon));
        }
    }

    /** Draws an icon scaled from its own box to the drawable's bounds. */
    static class IconDrawable extends Drawable {
        private final SvgIcon icon;

        IconDrawable(SvgIcon icon) {
            this.icon = icon;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bounds.isEmpty() || icon.getWidth() <= 0 || icon.getHeight() <= 0) {
                return;
            }
            int saved = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(bounds.width() / (float) icon.getWidth(), bounds.height() / (float) icon.getHeight());
            icon.draw(canvas, Looper.myLooper());
            canvas.restoreToCount(saved);
        }

        @Override
        public int getIntrinsicWidth() {
            return icon.getWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return icon.getHeight();
        }

        /**
         * Alpha and color filter are ignored, so ImageView.setImageAlpha and setColorFilter leave
         * a registered icon unchanged, as they would not a bitmap.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
