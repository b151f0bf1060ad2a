/*
 * Draws a 110 by 110 icon from two filled paths: a full circle in colors[0], then one roughly
 * symmetric outline in colors[1] on top. Both paths share one copied paint whose color is switched
 * between the two draws. The paint and path objects come from the Looper passed as args[1] and are
 * released by recycle(looper) once both are drawn.
 */
package com.ct.rantu.account.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

public class QqIcon extends com.ct.rantu.libraries.svg.SvgIcon {

    public QqIcon() {
        this.mode = 0;
        // 默认宽度
        this.width = 110;
        // 默认高度
        this.height = 110;
        // 可变颜色
        this.colors = new int[]{0xff2696ff, 0xffffffff};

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
        // Four cubics join (55, 0), (110, 55), (55, 110) and (0, 55). Each control point sits 30.4
        // from its anchor, which is 30.4 / 55 ≈ 0.553 of the radius, the usual factor for drawing
        // a quarter circle with one cubic.
        moveTo(p1, 55, 0);
        cubicTo(p1, 85.4f, 0, 110, 24.6f, 110, 55);
        cubicTo(p1, 110, 85.4f, 85.4f, 110, 55, 110);
        cubicTo(p1, 24.6f, 110, 0, 85.4f, 0, 55);
        cubicTo(p1, 0, 24.6f, 24.6f, 0, 55, 0);
        closePath(p1);
        drawPath(canvas, p1, pt);

        // pt's color changes only after the circle is drawn, and p2 is drawn second, so the
        // outline stays visible over the circle.
        setPaintColor(pt, colors[1]);
        Path p2 = obtainPath(looper);
        // The outline is roughly mirrored about x = 55 (anchors 35.2 and 74.9 at y 57.1). Its
        // anchors span x 34.7 to 75.5 and y 32.1 to 79.0, well inside the circle.
        moveTo(p2, 74.9f, 57.1f);
        cubicTo(p2, 72.9f, 53.5f, 71.3f, 50.7f, 71.3f, 47.3f);
        cubicTo(p2, 71.8f, 41.2f, 68.8f, 35.3f, 63.6f, 32.1f);
        cubicTo(p2, 58.3f, 28.9f, 51.8f, 28.9f, 46.5f, 32.1f);
        cubicTo(p2, 41.3f, 35.3f, 38.3f, 41.2f, 38.8f, 47.3f);
        cubicTo(p2, 38.8f, 50.7f, 37.2f, 53.4f, 35.2f, 57.1f);
        cubicTo(p2, 32.2f, 62.5f, 33.1f, 69.4f, 34.7f, 69.4f);
        cubicTo(p2, 36.3f, 69.4f, 37.6f, 68.3f, 39.1f, 66.3f);
        cubicTo(p2, 39.9f, 68.6f, 41.2f, 70.7f, 43.0f, 72.3f);
        cubicTo(p2, 40.5f, 73.0f, 38.8f, 74.3f, 38.8f, 75.7f);
        cubicTo(p2, 38.8f, 77.1f, 42.6f, 79.2f, 47.1f, 79.0f);
        cubicTo(p2, 51.6f, 78.8f, 53.5f, 77.7f, 54.6f, 76.3f);
        lineTo(p2, 55.6f, 76.3f);
        cubicTo(p2, 56.7f, 77.7f, 59.6f, 78.9f, 63.1f, 79.0f);
        cubicTo(p2, 66.6f, 79.1f, 71.3f, 77.7f, 71.4f, 75.7f);
        cubicTo(p2, 71.5f, 73.7f, 69.8f, 73.0f, 67.2f, 72.3f);
        cubicTo(p2, 69.0f, 70.7f, 70.4f, 68.6f, 71.1f, 66.3f);
        cubicTo(p2, 72.6f, 68.2f, 74.5f, 69.4f, 75.5f, 69.4f);
        cubicTo(p2, 76.5f, 69.4f, 77.9f, 62.4f, 74.9f, 57.1f);
        closePath(p2);
        setFillType(p2, Path.FillType.WINDING);
        drawPath(canvas, p2, pt);

        recycle(looper);
    }

}
