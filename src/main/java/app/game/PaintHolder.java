/*
 * Keeps one static Paint for shared use. createPaint must run before getColor, setColor3 or
 * applyPaint, which hands the paint to the engine. releasePaint drops it until the next
 * createPaint.
 */
package app.game;

import android.graphics.Paint;

import com.renriren.engine.Engine;

public final class PaintHolder {
	public static Paint paint;

	public static int getColor() {
		return paint.getColor();
	}


	public static void init() {
		
	}

	public static void createPaint(final int color) {
		(paint = new Paint()).setColor(color);
	}

	public static void applyPaint() {
		Engine.usePaint(paint);
	}

	public static void releasePaint() {
		paint = null;
	}

	public static void setColor3(final int color) {
		paint.setColor(color);
	}

}
