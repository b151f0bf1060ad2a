/*
 * Draws a 32 by 32 outlined circle with a question mark and a dot inside it, all in stroke style.
 * The ring uses one copy of the base paint. A second copy gets width 2 and draws the question
 * mark, then is recoloured for the dot, so each drawPath must come before the next colour change.
 */
package com.ct.rantu.account.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

import com.ct.rantu.libraries.svg.SvgIcon;

public class InfoIcon extends SvgIcon{

    public InfoIcon() {
        this.mode = 0;
        this.width = 32;
        this.height = 32;
        // placeholder colours (ring, question mark, dot): the art's colours are missing
        this.colors = new int[]{
                0xff999999, 0xff999999, 0xff999999
        };
    }

	@Override
	public void draw(Object... args) {
		Canvas canvas = (Canvas) args[0];
		Looper looper = (Looper) args[1];
		Paint paint = obtainPaint(looper);
		// anti-alias, dither, subpixel text and device kerning flags
		setPaintFlags(paint, 389);
		setPaintStyle(paint, Paint.Style.STROKE);
		Paint paint2 = copyPaint(looper, paint);
		setPaintColor(paint2, colors[0]);

		Path path = obtainPath(looper);
		// A circle of radius 14 centred at (16, 16), drawn with the first copy's stroke width left
		// as copied.
		moveTo(path, 16.0f, 2.0f);
		cubicTo(path, 23.7f, 2.0f, 30.0f, 8.3f, 30.0f, 16.0f);
		cubicTo(path, 30.0f, 23.7f, 23.7f, 30.0f, 16.0f, 30.0f);
		cubicTo(path, 8.3f, 30.0f, 2.0f, 23.7f, 2.0f, 16.0f);
		cubicTo(path, 2.0f, 8.3f, 8.3f, 2.0f, 16.0f, 2.0f);
		closePath(path);
		drawPath(canvas, path, paint2);
		Paint paint1 = copyPaint(looper, paint);
		setPaintColor(paint1, colors[1]);
		setStrokeWidth(paint1, 2.0f);
		Path path1 = obtainPath(looper);
		moveTo(path1, 12.0f, 12.7f);
		cubicTo(path1, 12.0f, 10.5f, 13.8f, 8.7f, 16.0f, 8.7f);
		cubicTo(path1, 18.2f, 8.7f, 20.0f, 10.5f, 20.0f, 12.7f);
		cubicTo(path1, 20.0f, 14.4f, 19.0f, 15.3f, 17.5f, 15.9f);
		cubicTo(path1, 16.6f, 16.3f, 16.0f, 17.8f, 16.0f, 18.7f);
		// The question-mark path is left open, so the stroke ends at (16, 20) and does not join
		// back to (12, 12.7).
		lineTo(path1, 16.0f, 20.0f);
		drawPath(canvas, path1, paint1);
		setPaintColor(paint1, colors[2]);
		setStrokeWidth(paint1, 2.0f);
		Path path2 = obtainPath(looper);
		moveTo(path2, 16.0f, 22.0f);
		lineTo(path2, 16.0f, 25.0f);
		drawPath(canvas, path2, paint1);
		recycle(looper);
	}
}
