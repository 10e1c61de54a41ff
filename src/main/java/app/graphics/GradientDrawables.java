/*
 * Builds gradient drawables one pixel thick. Each method allocates an RGB_565 bitmap size pixels
 * long, fills it with a LinearGradient paint along its length, and wraps it in a BitmapDrawable.
 * The color stops mix the caller's colors, fixed grays and colors adjusted through ColorUtils2,
 * and RGB_565 drops any alpha they carry.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

public class GradientDrawables {
	/**
	 * Starts at a darkened endColor at the left edge and dips through two dark grays. It reaches
	 * baseColor at 20% of size, and CLAMP holds baseColor for the rest.
	 */
	public static BitmapDrawable createHorizontalShadeGradient(int size, int baseColor, int endColor) {
		int gh = 1;
		int gw = size;

		Bitmap bmGradient = Bitmap.createBitmap(gw, gh, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bmGradient);

		Shader gradient = new LinearGradient(
				0, 0,
				     gw, 0,
				new int[] {ColorUtils2.scaleColor(endColor, 0.8f), 0xff222222, 0xff444444, baseColor},
				new float[] {0, .05f, .09f, 0.20f},
				Shader.TileMode.CLAMP
		);

		Paint paint = new Paint();
		paint.setShader(gradient);

		c.drawPaint(paint);

		return new BitmapDrawable(bmGradient);
	}

	/**
	 * Solid baseColor up to 88% of size, then endColor brightened by 50 at 92%, then endColor
	 * brightened by 10 at the far end. With size 100 the change covers x 88 to 100.
	 */
	public static BitmapDrawable createHorizontalGradient(int size, int baseColor, int endColor) {
		int gh = 1;
		int gw = size;

		Bitmap bmGradient = Bitmap.createBitmap(gw, gh, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bmGradient);

		Shader gradient = new LinearGradient(
				0, 0,
				     gw, 0,
				new int[] {baseColor, ColorUtils2.addBrightness(endColor, 50), ColorUtils2.addBrightness(endColor, 10)},
				new float[] {.88f, .92f, 1},
				Shader.TileMode.CLAMP
		);

		Paint paint = new Paint();
		paint.setShader(gradient);

		c.drawPaint(paint);

		return new BitmapDrawable(bmGradient);
	}

	/**
	 * From top to bottom, white blends into baseColor by 5%, into endColor by 95%, and reaches
	 * black at the bottom edge.
	 */
	public static BitmapDrawable createVerticalGradient(int size, int baseColor, int endColor) {
		int gh = size;
		int gw = 1;

		Bitmap bmGradient = Bitmap.createBitmap(gw, gh, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bmGradient);

		Shader gradient = new LinearGradient(
				0,   0,
				0, gh,
				new int[] {0xffffffff, baseColor, endColor, 0xff000000},
				new float[] {0, .05f, .95f, 1},
				Shader.TileMode.CLAMP
		);

		Paint paint = new Paint();
		paint.setShader(gradient);

		c.drawPaint(paint);

		return new BitmapDrawable(bmGradient);
	}

	/**
	 * Both inner stops get the same color, so the middle 90% is flat, with short fades from white
	 * at the top and to black at the bottom.
	 */
	public static BitmapDrawable createSimpleGradient(int size, int color) {
		return createVerticalGradient(size, color, color);
	}

	public static BitmapDrawable createVerticalShadeGradient(int size, int baseColor, int endColor) {
		int gh = size;
		int gw = 1;

		Bitmap bmGradient = Bitmap.createBitmap(gw, gh, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bmGradient);

		Shader gradient = new LinearGradient(
				0,   0,
				0, gh,
				new int[] {ColorUtils2.scaleColor(endColor, 0.7f), 0xff111111, 0xff888888, baseColor},
				new float[] {0, .04f, .09f, 0.19f},
				Shader.TileMode.CLAMP
		);

		Paint paint = new Paint();
		paint.setShader(gradient);

		c.drawPaint(paint);

		return new BitmapDrawable(bmGradient);
	}

	/**
	 * Works like the horizontal gradient turned vertical, with a light gray at 92% in place of the
	 * brighter endColor.
	 */
	public static BitmapDrawable createVerticalBandGradient(int size, int baseColor, int endColor) {
		int gh = size;
		int gw = 1;

		Bitmap bmGradient = Bitmap.createBitmap(gw, gh, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bmGradient);

		Shader gradient = new LinearGradient(
				0,   0,
				0, gh,
				new int[] {baseColor, 0xffBBBBBB, ColorUtils2.addBrightness(endColor, 10)},
				new float[] {0.88f, 0.92f, 1},
				Shader.TileMode.CLAMP
		);

		Paint paint = new Paint();
		paint.setShader(gradient);

		c.drawPaint(paint);

		return new BitmapDrawable(bmGradient);
	}
}
