/*
 * A Canvas over a bitmap with helpers to draw a bitmap unchanged, rotated and scaled about its
 * centre, or stretched into a rectangle. The matrix and both rects are static, so every instance
 * shares them.
 */
package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public final class TransformCanvas
		extends Canvas {

	/**
	 * Members
	 */
	public static Matrix matrix = new Matrix();
	public static Rect dstRect = new Rect();
	public static Rect srcRect = new Rect();

	public TransformCanvas(Bitmap bitmap) {
		super(bitmap);
	}

	/*** Public Methods ***/

	/**
	 * Draw a bitmap not transform.
	 */
	public void drawAt(Bitmap source, int x, int y) {
		drawBitmap(source, x, y, null);
	}

	public void drawTransformed(Bitmap source, int x, int y, int rotation, float scale, Paint paint) {
		matrix.reset();
		if (rotation != 0) {
			matrix.postRotate(rotation);
		}
		// Applied before the rotation despite coming later, so rotation and scale happen about the
		// bitmap centre, which then moves to (x, y).
		matrix.preTranslate(-source.getWidth() >> 1, -source.getHeight() >> 1);
		if (scale != 1.0f) {
			matrix.postScale(scale, scale);
		}
		matrix.postTranslate(x, y);
		drawBitmap(source, matrix, paint);
	}
	
	public void drawRegion(Bitmap source, int x, int y, int w, int h, Paint paint) {
		// The whole source is stretched into w by h at (x, y).
		srcRect.set(0, 0, source.getWidth(), source.getHeight());
		dstRect.set(x, y, x + w, y + h);
		drawBitmap(source, srcRect, dstRect, paint);
	}

}
