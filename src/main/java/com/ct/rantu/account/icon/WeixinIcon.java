/*
 * Draws a 110 by 110 icon as three filled paths: a full circle in colors[0], then two outlines in
 * colors[1] and colors[2], each with two small holes. One copied paint is recolored before each
 * path, and later paths are drawn on top of earlier ones. recycle(looper) runs after the last
 * draw.
 */
package com.ct.rantu.account.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

public class WeixinIcon extends com.ct.rantu.libraries.svg.SvgIcon {

    public WeixinIcon() {
        this.mode = 0;
        // 默认宽度
        this.width = 110;
        // 默认高度
        this.height = 110;
        // 可变颜色
        this.colors = new int[]{0xff08c573, 0xffffffff, 0xffffffff};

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
        moveTo(p1, 55, 0);
        cubicTo(p1, 85.4f, 0, 110, 24.6f, 110, 55);
        cubicTo(p1, 110, 85.4f, 85.4f, 110, 55, 110);
        cubicTo(p1, 24.6f, 110, 0, 85.4f, 0, 55);
        cubicTo(p1, 0, 24.6f, 24.6f, 0, 55, 0);
        closePath(p1);
        drawPath(canvas, p1, pt);

        setPaintColor(pt, colors[1]);
        Path p2 = obtainPath(looper);
        // The outer outline runs right, top, left, bottom. The two small loops after it, of radius
        // 2.5 around (54.0, 43.8) and (40.3, 43.9), run the other way, so under WINDING they
        // cancel and stay unfilled.
        moveTo(p2, 66.2f, 47.3f);
        lineTo(p2, 67.3f, 47.3f);
        cubicTo(p2, 66.0f, 38.8f, 57.4f, 32.1f, 47.0f, 32.1f);
        cubicTo(p2, 36.6f, 32.1f, 26.6f, 39.9f, 26.6f, 49.4f);
        cubicTo(p2, 26.6f, 54.8f, 29.6f, 59.7f, 34.3f, 62.9f);
        lineTo(p2, 33.5f, 67.9f);
        cubicTo(p2, 33.5f, 68.1f, 33.5f, 68.2f, 33.7f, 68.3f);
        cubicTo(p2, 33.8f, 68.4f, 34.0f, 68.4f, 34.1f, 68.3f);
        lineTo(p2, 39.1f, 65.4f);
        cubicTo(p2, 41.6f, 66.3f, 44.3f, 66.8f, 47.0f, 66.8f);
        lineTo(p2, 48.5f, 66.8f);
        // This edge runs from (48.5, 66.8) through (47.8, 62.6) back to (66.2, 47.3). It sits just
        // outside p3's left and top anchors, (49.0, 62.6) and (66.2, 48.5), which leaves a gap of
        // about 1.2 units between the two shapes there.
        cubicTo(p2, 48.0f, 65.5f, 47.8f, 64.0f, 47.8f, 62.6f);
        cubicTo(p2, 47.8f, 54.1f, 56.1f, 47.3f, 66.2f, 47.3f);
        closePath(p2);
        moveTo(p2, 54.0f, 41.3f);
        cubicTo(p2, 55.4f, 41.3f, 56.5f, 42.4f, 56.5f, 43.8f);
        cubicTo(p2, 56.5f, 45.2f, 55.4f, 46.3f, 54.0f, 46.3f);
        cubicTo(p2, 52.6f, 46.3f, 51.5f, 45.2f, 51.5f, 43.8f);
        cubicTo(p2, 51.5f, 42.4f, 52.6f, 41.3f, 54.0f, 41.3f);
        closePath(p2);
        moveTo(p2, 40.3f, 46.4f);
        cubicTo(p2, 38.9f, 46.4f, 37.8f, 45.3f, 37.8f, 43.9f);
        cubicTo(p2, 37.8f, 42.5f, 38.9f, 41.4f, 40.3f, 41.4f);
        cubicTo(p2, 41.7f, 41.4f, 42.8f, 42.5f, 42.8f, 43.9f);
        cubicTo(p2, 42.8f, 45.3f, 41.7f, 46.4f, 40.3f, 46.4f);
        closePath(p2);
        setFillType(p2, Path.FillType.WINDING);
        drawPath(canvas, p2, pt);

        setPaintColor(pt, colors[2]);
        Path p3 = obtainPath(looper);
        // The outer loop's anchors span x 49.0 to 83.4 and y 48.5 to 76.7, with a short extension
        // down to about y 77.9. Its two inner loops, near (60.5, 57.7) and (72.1, 57.7), are wound
        // opposite to it, so they remain holes under WINDING.
        moveTo(p3, 83.4f, 62.6f);
        cubicTo(p3, 83.4f, 54.8f, 75.7f, 48.5f, 66.2f, 48.5f);
        cubicTo(p3, 56.7f, 48.5f, 49.0f, 54.8f, 49.0f, 62.6f);
        cubicTo(p3, 49.0f, 70.4f, 56.7f, 76.7f, 66.2f, 76.7f);
        cubicTo(p3, 68.3f, 76.7f, 70.5f, 76.3f, 72.5f, 75.7f);
        lineTo(p3, 77.1f, 77.9f);
        cubicTo(p3, 77.2f, 77.9f, 77.4f, 77.9f, 77.5f, 77.8f);
        cubicTo(p3, 77.6f, 77.7f, 77.7f, 77.6f, 77.7f, 77.4f);
        lineTo(p3, 76.9f, 73.6f);
        cubicTo(p3, 80.8f, 71.3f, 83.3f, 67.2f, 83.4f, 62.6f);
        closePath(p3);
        moveTo(p3, 60.5f, 60.0f);
        cubicTo(p3, 59.6f, 60.0f, 58.7f, 59.4f, 58.4f, 58.6f);
        cubicTo(p3, 58.0f, 57.7f, 58.2f, 56.7f, 58.9f, 56.1f);
        cubicTo(p3, 59.5f, 55.4f, 60.5f, 55.2f, 61.4f, 55.6f);
        cubicTo(p3, 62.2f, 55.9f, 62.8f, 56.8f, 62.8f, 57.7f);
        cubicTo(p3, 62.8f, 59.0f, 61.8f, 60.0f, 60.5f, 60.0f);
        closePath(p3);
        moveTo(p3, 69.8f, 57.7f);
        cubicTo(p3, 69.8f, 56.4f, 70.8f, 55.4f, 72.1f, 55.4f);
        cubicTo(p3, 73.4f, 55.4f, 74.4f, 56.4f, 74.4f, 57.7f);
        cubicTo(p3, 74.4f, 58.3f, 74.2f, 58.9f, 73.8f, 59.4f);
        cubicTo(p3, 73.3f, 59.8f, 72.7f, 60.0f, 72.1f, 60.0f);
        cubicTo(p3, 70.8f, 60.0f, 69.8f, 59.0f, 69.8f, 57.7f);
        closePath(p3);
        setFillType(p3, Path.FillType.WINDING);
        drawPath(canvas, p3, pt);

        recycle(looper);
    }

}
