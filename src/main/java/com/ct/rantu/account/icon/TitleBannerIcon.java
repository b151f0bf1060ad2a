/*
 * Fills a 494 by 86 banner shape in colors[0], using one path of three closed subpaths under the
 * even-odd rule. draw copies a base paint that carries only flags and fill style, colours the
 * copy, builds the path, fills it once and then calls recycle.
 */
package com.ct.rantu.account.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

import com.ct.rantu.libraries.svg.SvgIcon;

public class TitleBannerIcon extends SvgIcon{

    public TitleBannerIcon() {
        this.mode = 0;
        this.width = 494;
        this.height = 86;
        this.colors = new int[]{
            -16447168
        };
    }

	/**
	 * args[0] must be a Canvas and args[1] a Looper, or the casts fail before anything is drawn.
	 */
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
		// A separate thin sliver at the right end, spanning about x 433 to 493.
		moveTo(path, 492.9f, 34.8f);
		cubicTo(path, 485.2f, 11.8f, 433.5f, 10.5f, 433.5f, 10.5f);
		cubicTo(path, 433.5f, 10.5f, 470.6f, 9.4f, 482.9f, 13.2f);
		cubicTo(path, 495.2f, 17.1f, 492.9f, 34.8f, 492.9f, 34.8f);
		closePath(path);
		// The main subpath draws the lower contour from right to left down to (0, 84), then climbs
		// to (0, 0) and runs along the top edge to x 375 before curving back, so the shape hangs
		// from the top of the banner.
		moveTo(path, 288.1f, 12.2f);
		cubicTo(path, 306.4f, 15.2f, 319.7f, 18.7f, 293.7f, 19.9f);
		cubicTo(path, 244.8f, 22.2f, 223.8f, 38.4f, 223.8f, 38.4f);
		cubicTo(path, 223.8f, 38.4f, 223.7f, 38.3f, 223.7f, 38.3f);
		cubicTo(path, 216.1f, 43.4f, 206.7f, 49.9f, 203.4f, 56.8f);
		cubicTo(path, 203.4f, 56.8f, 200.0f, 42.5f, 209.0f, 32.8f);
		cubicTo(path, 209.0f, 32.8f, 197.4f, 39.3f, 190.0f, 45.9f);
		cubicTo(path, 180.0f, 54.9f, 161.2f, 63.5f, 149.8f, 62.3f);
		cubicTo(path, 149.8f, 62.3f, 163.1f, 56.7f, 164.7f, 45.8f);
		cubicTo(path, 165.0f, 45.2f, 165.1f, 44.5f, 165.2f, 43.8f);
		cubicTo(path, 166.3f, 34.5f, 160.4f, 30.2f, 143.6f, 34.8f);
		cubicTo(path, 126.8f, 39.4f, 111.1f, 51.6f, 111.1f, 51.6f);
		lineTo(path, 111.1f, 51.6f);
		cubicTo(path, 110.4f, 52.2f, 109.6f, 52.8f, 108.9f, 53.4f);
		cubicTo(path, 99.3f, 61.9f, 90.7f, 66.4f, 77.8f, 69.8f);
		cubicTo(path, 77.8f, 69.8f, 101.8f, 58.0f, 85.7f, 51.3f);
		cubicTo(path, 59.8f, 48.3f, 50.7f, 85.0f, 50.7f, 85.0f);
		cubicTo(path, 50.7f, 85.0f, 49.0f, 56.5f, 61.8f, 43.3f);
		cubicTo(path, 56.0f, 48.3f, 45.4f, 52.8f, 45.4f, 52.8f);
		cubicTo(path, 31.7f, 59.1f, 12.4f, 57.3f, 0.0f, 84.0f);
		lineTo(path, 0.0f, 0.0f);
		lineTo(path, 331.2f, 0.0f);
		lineTo(path, 375.0f, 0.0f);
		cubicTo(path, 346.9f, 1.7f, 315.3f, 6.0f, 288.1f, 12.2f);
		closePath(path);
		// A small closed piece between about x 222 and 238; under EVEN_ODD, any part of it that
		// overlaps the main shape would be punched out instead of filled.
		moveTo(path, 238.4f, 40.0f);
		cubicTo(path, 238.4f, 40.0f, 225.8f, 45.1f, 228.4f, 50.7f);
		cubicTo(path, 228.4f, 50.7f, 221.8f, 53.5f, 222.5f, 48.7f);
		cubicTo(path, 223.2f, 44.0f, 234.7f, 40.5f, 238.4f, 40.0f);
		closePath(path);
		setFillType(path, Path.FillType.EVEN_ODD);
		drawPath(canvas, path, paint2);
		recycle(looper);
	}
}
