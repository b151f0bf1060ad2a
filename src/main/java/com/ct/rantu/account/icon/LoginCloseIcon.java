/*
 * Fills a crossed-bar X outline in a 60 by 60 box with one color, using the Canvas and Looper
 * passed to draw(), and recycles through the looper at the end.
 */
package com.ct.rantu.account.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

public class LoginCloseIcon extends com.ct.rantu.libraries.svg.SvgIcon {

    public LoginCloseIcon() {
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

        // args must hold a Canvas at index 0 and a Looper at index 1; a shorter array or other
        // types fail at these casts.
        Canvas canvas = (Canvas) args[0];
        Looper looper = (Looper) args[1];

        Paint p = obtainPaint(looper);
        setPaintFlags(p, 389);
        setPaintStyle(p, Paint.Style.FILL);

        // The color goes on pt, a copy made after p got its flags and FILL style, so pt carries
        // both; p itself is never drawn with.
        Paint pt = copyPaint(looper, p);
        setPaintColor(pt, colors[0]);

        Path p1 = obtainPath(looper);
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
