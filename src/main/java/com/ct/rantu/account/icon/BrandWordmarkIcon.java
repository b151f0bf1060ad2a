/*
 * Fills a 400 by 96 shape in the single colour held in colors[0]. draw copies a base paint that
 * carries only flags and fill style, colours the copy, builds three closed subpaths in one path
 * and fills them once under the even-odd rule, then calls recycle.
 */
package com.ct.rantu.account.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

import com.ct.rantu.libraries.svg.SvgIcon;

public class BrandWordmarkIcon extends SvgIcon{

    public BrandWordmarkIcon() {
        this.mode = 0;
        this.width = 400;
        this.height = 96;
        this.colors = new int[]{
                -16447168
        };

    }

	@Override
	public void draw(Object... args) {
		Canvas canvas = (Canvas) args[0];
		Looper looper = (Looper) args[1];
		Paint paint = obtainPaint(looper);
		// anti-alias, dither, subpixel text and device kerning flags
		setPaintFlags(paint, 389);
		setPaintStyle(paint, Paint.Style.FILL);
		Paint paint2 = copyPaint(looper, paint);
		setPaintColor(paint2, colors[0]);

		Path path = obtainPath(looper);
		// The main subpath follows the top contour from left to right, drops to the bottom edge at
		// x 399.8, runs back along y 96 to x 11.8 and curves up to its start, so the shape rests
		// on the icon's bottom edge.
		moveTo(path, 89.0f, 66.1f);
		cubicTo(path, 89.0f, 66.1f, 89.2f, 76.8f, 79.9f, 83.5f);
		cubicTo(path, 79.9f, 83.5f, 158.3f, 83.9f, 174.2f, 50.6f);
		cubicTo(path, 174.2f, 50.6f, 178.0f, 66.3f, 168.0f, 77.0f);
		cubicTo(path, 168.0f, 77.0f, 180.9f, 69.9f, 189.0f, 62.5f);
		cubicTo(path, 200.1f, 52.6f, 220.9f, 43.1f, 233.6f, 44.4f);
		cubicTo(path, 233.6f, 44.4f, 210.3f, 54.0f, 218.7f, 73.0f);
		cubicTo(path, 218.7f, 73.0f, 251.7f, 73.0f, 268.1f, 48.0f);
		cubicTo(path, 268.1f, 48.0f, 268.1f, 58.3f, 264.5f, 63.2f);
		cubicTo(path, 264.5f, 63.2f, 272.4f, 59.9f, 279.0f, 54.2f);
		cubicTo(path, 289.7f, 44.9f, 299.2f, 39.9f, 313.5f, 36.1f);
		cubicTo(path, 313.5f, 36.1f, 286.8f, 49.1f, 304.7f, 56.4f);
		cubicTo(path, 333.5f, 59.9f, 343.6f, 19.4f, 343.6f, 19.4f);
		cubicTo(path, 343.6f, 19.4f, 345.5f, 50.8f, 331.3f, 65.3f);
		cubicTo(path, 337.7f, 59.8f, 349.3f, 51.9f, 349.3f, 51.9f);
		cubicTo(path, 365.2f, 40.6f, 391.1f, 39.8f, 399.8f, 13.0f);
		lineTo(path, 399.8f, 96.0f);
		lineTo(path, 11.8f, 96.0f);
		lineTo(path, 11.8f, 96.0f);
		cubicTo(path, 11.8f, 96.0f, 64.5f, 89.6f, 89.0f, 66.1f);
		closePath(path);
		// Two smaller closed pieces follow, one near the top right (x about 369 to 391) and one at
		// the far left (x 2 to 39.2). Under EVEN_ODD, any area they share with the main shape
		// would be left empty.
		moveTo(path, 382.3f, 4.7f);
		cubicTo(path, 382.3f, 4.7f, 389.4f, 1.0f, 390.3f, 10.3f);
		cubicTo(path, 390.0f, 19.7f, 380.5f, 29.5f, 369.6f, 34.1f);
		cubicTo(path, 369.6f, 34.2f, 379.0f, 29.4f, 382.3f, 4.7f);
		closePath(path);
		moveTo(path, 2.0f, 86.2f);
		cubicTo(path, 2.0f, 86.2f, 34.4f, 85.4f, 39.2f, 71.1f);
		cubicTo(path, 39.2f, 71.1f, 40.6f, 82.1f, 32.9f, 84.5f);
		cubicTo(path, 25.2f, 86.9f, 2.0f, 86.2f, 2.0f, 86.2f);
		closePath(path);
		setFillType(path, Path.FillType.EVEN_ODD);
		drawPath(canvas, path, paint2);
		recycle(looper);
	}
}
