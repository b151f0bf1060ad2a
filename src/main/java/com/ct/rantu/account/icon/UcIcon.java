/*
 * Draws a 110 by 110 icon: a full circle filled with colors[0], then five closed shapes over it,
 * with path pN filled by colors[N - 1]. draw() reads indices 0 through 5 in order, so the
 * constructor's six-entry color table must keep that length. One copied paint is recolored before
 * each path, and recycle(looper) runs after the last draw.
 */
package com.ct.rantu.account.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

public class UcIcon extends com.ct.rantu.libraries.svg.SvgIcon {

    public UcIcon() {
        this.mode = 0;
        // 默认宽度
        this.width = 110;
        // 默认高度
        this.height = 110;
        // 可变颜色
        this.colors = new int[]{0xffff763a, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff};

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
        // This is the same circle construction as the other 110-unit icons: four cubics between
        // the axis points, with control points 30.4 from each anchor.
        moveTo(p1, 55, 0);
        cubicTo(p1, 85.4f, 0, 110, 24.6f, 110, 55);
        cubicTo(p1, 110, 85.4f, 85.4f, 110, 55, 110);
        cubicTo(p1, 24.6f, 110, 0, 85.4f, 0, 55);
        cubicTo(p1, 0, 24.6f, 24.6f, 0, 55, 0);
        closePath(p1);
        drawPath(canvas, p1, pt);

        setPaintColor(pt, colors[1]);
        Path p2 = obtainPath(looper);
        // One closed outline that starts and ends at (28.4, 37.9), with anchors from y 28.9 at the
        // top down to 82.7.
        moveTo(p2, 28.4f, 37.9f);
        cubicTo(p2, 28.4f, 37.9f, 30.1f, 33.1f, 36.7f, 29.4f);
        cubicTo(p2, 40.6f, 27.2f, 46.5f, 26.2f, 51.5f, 28.9f);
        cubicTo(p2, 56.5f, 31.6f, 59.0f, 38.5f, 57.5f, 43.3f);
        cubicTo(p2, 54.1f, 54.1f, 43.3f, 53.4f, 38.8f, 62.7f);
        cubicTo(p2, 35.7f, 69.2f, 38.7f, 75.3f, 40.0f, 77.2f);
        cubicTo(p2, 43.9f, 82.8f, 49.0f, 82.7f, 49.0f, 82.7f);
        cubicTo(p2, 49.0f, 82.7f, 40.5f, 83.6f, 34.6f, 78.7f);
        cubicTo(p2, 31.5f, 76.1f, 29.4f, 72.4f, 28.7f, 68.4f);
        cubicTo(p2, 26.9f, 54.8f, 37.9f, 50.7f, 39.7f, 44.1f);
        cubicTo(p2, 41.1f, 39.2f, 37.8f, 36.4f, 35.4f, 35.9f);
        cubicTo(p2, 32.9f, 35.4f, 30.3f, 36.1f, 28.4f, 37.9f);
        closePath(p2);
        setFillType(p2, Path.FillType.WINDING);
        drawPath(canvas, p2, pt);

        setPaintColor(pt, colors[2]);
        Path p3 = obtainPath(looper);
        // Two subpaths: an outer loop of radius about 8.1 around (49.9, 71.7), spanning x 41.8 to
        // 58.0 and y 63.6 to 79.8, and an inner loop of radius about 3.5 wound the opposite way.
        // Under WINDING the opposite directions cancel inside the inner loop, so this fills a
        // ring. Reversing either loop would fill the hole.
        moveTo(p3, 49.9f, 63.6f);
        cubicTo(p3, 45.4f, 63.6f, 41.8f, 67.2f, 41.8f, 71.7f);
        cubicTo(p3, 41.8f, 76.2f, 45.4f, 79.8f, 49.9f, 79.8f);
        cubicTo(p3, 54.4f, 79.8f, 58, 76.2f, 58.0f, 71.7f);
        cubicTo(p3, 58.0f, 69.6f, 57.1f, 67.5f, 55.6f, 66.0f);
        cubicTo(p3, 54.1f, 64.5f, 52.0f, 63.6f, 49.9f, 63.6f);
        closePath(p3);
        moveTo(p3, 49.9f, 75.3f);
        cubicTo(p3, 48.4f, 75.3f, 47.1f, 74.4f, 46.6f, 73.1f);
        cubicTo(p3, 46, 71.7f, 46.3f, 70.2f, 47.4f, 69.2f);
        cubicTo(p3, 48.4f, 68.1f, 49.9f, 67.8f, 51.3f, 68.4f);
        cubicTo(p3, 52.6f, 68.9f, 53.5f, 70.2f, 53.5f, 71.7f);
        cubicTo(p3, 53.5f, 73.7f, 51.9f, 75.3f, 49.9f, 75.3f);
        closePath(p3);
        setFillType(p3, Path.FillType.WINDING);
        drawPath(canvas, p3, pt);

        setPaintColor(pt, colors[3]);
        Path p4 = obtainPath(looper);
        // A closed outline from (63.0, 82.6) back to itself, with anchors within x 41.2 to 73.0
        // and y 57.2 to 82.8.
        moveTo(p4, 63.0f, 82.6f);
        cubicTo(p4, 58.0f, 82.8f, 52.4f, 82.8f, 52.4f, 82.8f);
        cubicTo(p4, 65.4f, 79.0f, 63.3f, 61.8f, 51.2f, 60.5f);
        cubicTo(p4, 47.4f, 60.1f, 43.6f, 61.6f, 41.2f, 64.6f);
        cubicTo(p4, 41.2f, 64.6f, 43.1f, 57.2f, 52.0f, 57.2f);
        cubicTo(p4, 57.7f, 57.3f, 62.8f, 60.7f, 65.2f, 65.8f);
        cubicTo(p4, 66.9f, 69.7f, 67.0f, 74.0f, 65.5f, 78.0f);
        cubicTo(p4, 67.0f, 78.0f, 68.4f, 78.3f, 69.8f, 78.8f);
        cubicTo(p4, 72.8f, 80.1f, 73.0f, 82.1f, 73.0f, 82.1f);
        cubicTo(p4, 73.0f, 82.1f, 69.3f, 82.4f, 63.0f, 82.6f);
        closePath(p4);
        setFillType(p4, Path.FillType.WINDING);
        drawPath(canvas, p4, pt);

        setPaintColor(pt, colors[4]);
        Path p5 = obtainPath(looper);
        // A thin closed shape that starts and ends at (69.0, 65.5), with anchors within x 49.8 to
        // 83.6 and y 54.4 to 65.5.
        moveTo(p5, 69.0f, 65.5f);
        cubicTo(p5, 69.0f, 65.5f, 63.5f, 53.3f, 49.8f, 54.6f);
        cubicTo(p5, 49.8f, 54.6f, 53.9f, 51.6f, 63.3f, 54.4f);
        cubicTo(p5, 70.4f, 56.5f, 70.7f, 59.8f, 78.7f, 60.6f);
        cubicTo(p5, 83.9f, 61.0f, 83.6f, 64.5f, 83.6f, 64.5f);
        cubicTo(p5, 81.3f, 63.5f, 78.7f, 63.7f, 76.6f, 64.9f);
        cubicTo(p5, 71.8f, 67.3f, 69, 65.5f, 69.0f, 65.5f);
        closePath(p5);
        setFillType(p5, Path.FillType.WINDING);
        drawPath(canvas, p5, pt);

        setPaintColor(pt, colors[5]);
        Path p6 = obtainPath(looper);
        // A closed outline starting and ending at (67.7, 53.2), with anchors within x 57.1 to 83.2
        // and y 36.8 to 57.5. It is drawn last, so it lies over any earlier shape it overlaps.
        moveTo(p6, 67.7f, 53.2f);
        cubicTo(p6, 61.1f, 50.4f, 57.1f, 51.0f, 57.1f, 51.0f);
        cubicTo(p6, 59.8f, 49.9f, 62.5f, 48.7f, 65.0f, 47.3f);
        cubicTo(p6, 68.2f, 45.5f, 68.7f, 44.5f, 68.7f, 44.5f);
        cubicTo(p6, 68.6f, 42.9f, 68.8f, 41.4f, 69.3f, 39.9f);
        cubicTo(p6, 69.6f, 38.8f, 70.2f, 37.7f, 71.0f, 36.8f);
        cubicTo(p6, 71.6f, 37.4f, 72.1f, 38.1f, 72.5f, 38.8f);
        cubicTo(p6, 73.1f, 39.9f, 73.4f, 41.1f, 73.6f, 42.4f);
        cubicTo(p6, 76.5f, 43.2f, 79.1f, 45.0f, 80.9f, 47.5f);
        cubicTo(p6, 82.7f, 50.2f, 83.5f, 53.4f, 83.2f, 56.6f);
        cubicTo(p6, 82.1f, 57.2f, 80.9f, 57.5f, 79.7f, 57.5f);
        cubicTo(p6, 74.4f, 57.9f, 73.6f, 55.6f, 67.7f, 53.2f);
        closePath(p6);
        setFillType(p6, Path.FillType.WINDING);
        drawPath(canvas, p6, pt);

        recycle(looper);
    }

}
