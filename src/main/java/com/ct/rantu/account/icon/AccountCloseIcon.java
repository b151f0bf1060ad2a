/*
 * Draws a filled X in a 60 by 60 box. The constructor sets the size and a one-entry color table.
 * draw() takes a Canvas and a Looper from its arguments, gets a paint and a path through
 * looper-keyed helpers, fills one outline with colors[0], and ends with recycle(looper).
 */
package com.ct.rantu.account.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

public class AccountCloseIcon extends com.ct.rantu.libraries.svg.SvgIcon {

    public AccountCloseIcon() {
        this.mode = 0;
        // 默认宽度
        this.width = 60;
        // 默认高度
        this.height = 60;
        // 可变颜色
        this.colors = new int[]{0x4cffffff};

    }

    @Override
    public void draw(Object... args) {

        Canvas canvas = (Canvas) args[0];
        Looper looper = (Looper) args[1];

        Paint p = obtainPaint(looper);
        setPaintFlags(p, 389);
        setPaintStyle(p, Paint.Style.FILL);

        Paint pt = copyPaint(looper, p);
        setPaintColor(pt, colors[0]);

        Path p1 = obtainPath(looper);
        // The twelve vertices trace two crossed bars that meet at (30, 30). End pairs such as
        // (47.1, 15.1) and (44.9, 12.9) differ by 2.2 on each axis, so each bar is about 3.1 units
        // thick.
        moveTo(p1, 47.1f, 15.1f);
        lineTo(p1, 44.9f, 12.9f);
        lineTo(p1, 30.0f, 27.9f);
        lineTo(p1, 15.1f, 12.9f);
        lineTo(p1, 12.9f, 15.1f);
        lineTo(p1, 27.9f, 30.0f);
        lineTo(p1, 12.9f, 44.9f);
        lineTo(p1, 15.1f, 47.1f);
        lineTo(p1, 30.0f, 32.1f);
        lineTo(p1, 44.9f, 47.1f);
        lineTo(p1, 47.1f, 44.9f);
        lineTo(p1, 32.1f, 30.0f);
        closePath(p1);
        setFillType(p1, Path.FillType.WINDING);
        drawPath(canvas, p1, pt);

        recycle(looper);
    }

}
