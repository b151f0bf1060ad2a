/*
 * Paints a 130 by 130 figure as one path of six closed subpaths, filled once under the even-odd
 * rule with a vertical linear gradient. initShaders puts the gradient in shaders and draw reads
 * shaders[0], so that array must hold an entry before draw runs. draw gets its paint and path
 * through the looper-based helpers and calls recycle only after its single drawPath.
 */
package com.ct.rantu.account.icon;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Looper;

import com.ct.rantu.libraries.svg.SvgIcon;

public class AccountAvatarIcon extends SvgIcon{

    public AccountAvatarIcon() {
        this.mode = 0;
        this.width = 130;
        this.height = 130;
    }

	/**
	 * The gradient's start and end points share x 0 and span y 0 to 130, the icon's full height,
	 * so the colour changes only from top to bottom; CLAMP keeps the end colours beyond that span.
	 */
	@Override
	protected void initShaders() {
        // placeholder shader (plain orange gradient): the art's gradient is missing
        this.shaders = new Shader[]{
                new LinearGradient(0f, 0f, 0f, 130f, 0xffff763a, 0xffff9a3a, Shader.TileMode.CLAMP)
        };
	}

	/**
	 * args[0] must be a Canvas and args[1] a Looper; other types throw ClassCastException and
	 * fewer than two entries throw ArrayIndexOutOfBoundsException, both before anything is drawn.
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

		Path path = obtainPath(looper);
		moveTo(path, 48.6f, 129.3f);
		cubicTo(path, 48.6f, 129.3f, 28.7f, 131.3f, 15.0f, 120.0f);
		cubicTo(path, 9.0f, 115.1f, 2.5f, 105.8f, 1.2f, 96.1f);
		cubicTo(path, -3.0f, 64.6f, 22.7f, 55.1f, 27.0f, 39.7f);
		cubicTo(path, 30.2f, 28.4f, 22.6f, 21.7f, 16.9f, 20.6f);
		cubicTo(path, 7.0f, 18.6f, 0.5f, 25.3f, 0.5f, 25.3f);
		cubicTo(path, 0.5f, 25.3f, 4.5f, 14.0f, 19.9f, 5.5f);
		cubicTo(path, 28.9f, 0.5f, 42.9f, -2.0f, 54.4f, 4.3f);
		cubicTo(path, 69.3f, 12.4f, 72.0f, 26.6f, 68.5f, 37.7f);
		cubicTo(path, 60.7f, 62.9f, 35.2f, 61.3f, 24.9f, 82.8f);
		cubicTo(path, 17.6f, 97.9f, 24.6f, 112.2f, 27.7f, 116.4f);
		cubicTo(path, 36.9f, 129.3f, 48.6f, 129.3f, 48.6f, 129.3f);
		closePath(path);
		// This subpath and the next trace two circles around almost the same centre: radius 18.9
		// (x 31.8 to 69.6) and radius 8.4 (x 42.4 to 59.2). Under the even-odd rule set below, the
		// centre (50.7, 103.8) lies inside both and stays unpainted, while a point such as (35,
		// 103.8) lies inside only the larger one and is filled, which gives a ring.
		moveTo(path, 50.7f, 122.7f);
		cubicTo(path, 40.3f, 122.7f, 31.8f, 114.2f, 31.8f, 103.8f);
		cubicTo(path, 31.8f, 93.4f, 40.3f, 84.9f, 50.7f, 84.9f);
		cubicTo(path, 61.1f, 84.9f, 69.6f, 93.4f, 69.6f, 103.8f);
		cubicTo(path, 69.6f, 114.2f, 61.2f, 122.7f, 50.7f, 122.7f);
		closePath(path);
		moveTo(path, 59.2f, 103.8f);
		cubicTo(path, 59.2f, 99.1f, 55.4f, 95.4f, 50.8f, 95.4f);
		cubicTo(path, 46.1f, 95.4f, 42.4f, 99.2f, 42.4f, 103.8f);
		cubicTo(path, 42.4f, 108.5f, 46.2f, 112.2f, 50.8f, 112.2f);
		cubicTo(path, 55.4f, 112.2f, 59.2f, 108.4f, 59.2f, 103.8f);
		closePath(path);
		moveTo(path, 97.5f, 120.1f);
		cubicTo(path, 93.4f, 118.3f, 87.4f, 118.2f, 87.4f, 118.2f);
		cubicTo(path, 87.4f, 118.2f, 93.2f, 105.1f, 86.7f, 89.7f);
		cubicTo(path, 81.6f, 77.7f, 67.9f, 69.5f, 56.0f, 69.6f);
		cubicTo(path, 35.2f, 69.9f, 30.6f, 87.0f, 30.6f, 87.0f);
		cubicTo(path, 30.6f, 87.0f, 38.7f, 75.8f, 53.9f, 77.5f);
		cubicTo(path, 82.3f, 80.6f, 87.0f, 120.6f, 56.7f, 129.5f);
		cubicTo(path, 56.7f, 129.5f, 69.7f, 129.5f, 81.4f, 129.1f);
		cubicTo(path, 96.1f, 128.6f, 105.0f, 127.7f, 105.0f, 127.7f);
		cubicTo(path, 105.0f, 127.7f, 104.4f, 123.2f, 97.5f, 120.1f);
		closePath(path);
		moveTo(path, 118.0f, 77.9f);
		cubicTo(path, 99.2f, 76.2f, 98.5f, 68.4f, 81.9f, 63.5f);
		cubicTo(path, 60.0f, 57.0f, 50.4f, 64.0f, 50.4f, 64.0f);
		cubicTo(path, 82.5f, 61.0f, 95.2f, 89.4f, 95.2f, 89.4f);
		cubicTo(path, 95.2f, 89.4f, 101.9f, 93.5f, 113.0f, 87.8f);
		cubicTo(path, 122.2f, 83.1f, 129.4f, 86.9f, 129.4f, 86.9f);
		cubicTo(path, 129.4f, 86.9f, 130.1f, 78.9f, 118.0f, 77.9f);
		closePath(path);
		moveTo(path, 92.3f, 60.7f);
		cubicTo(path, 105.9f, 66.3f, 107.9f, 71.7f, 120.5f, 70.9f);
		cubicTo(path, 126.3f, 70.6f, 128.7f, 68.8f, 128.7f, 68.8f);
		cubicTo(path, 128.7f, 68.8f, 130.3f, 58.0f, 123.3f, 47.5f);
		cubicTo(path, 117.1f, 38.2f, 106.3f, 35.7f, 106.3f, 35.7f);
		cubicTo(path, 106.3f, 35.7f, 105.6f, 31.3f, 103.6f, 27.4f);
		cubicTo(path, 102.1f, 24.5f, 100.2f, 22.8f, 100.2f, 22.8f);
		cubicTo(path, 100.2f, 22.8f, 97.8f, 25.0f, 96.1f, 29.9f);
		cubicTo(path, 94.3f, 35.4f, 94.7f, 40.5f, 94.7f, 40.5f);
		cubicTo(path, 94.7f, 40.5f, 93.3f, 42.7f, 86.0f, 47.0f);
		cubicTo(path, 79.4f, 50.8f, 67.6f, 55.5f, 67.6f, 55.5f);
		cubicTo(path, 67.6f, 55.5f, 77.0f, 54.4f, 92.3f, 60.7f);
		closePath(path);
		// The gradient goes on the copy, so the base paint keeps only its flags and fill style.
		setPaintShader(paint2, shaders[0]);
		setFillType(path, Path.FillType.EVEN_ODD);
		drawPath(canvas, path, paint2);
		recycle(looper);
	}
}
