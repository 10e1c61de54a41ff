/*
 * Builds shared shadow drawing values once, when the class is first initialized. It creates a
 * black paint with alpha 0xDD and sets an offset of 90 dp on tablets or 50 dp otherwise, rounded
 * to whole pixels.
 */
package app.game2;

import android.graphics.Paint;
import com.renriren.engine.Engine;

public final class ShadowStyle {

	public static Paint shadowPaint;
	public static float shadowOffset;

	static {

		shadowPaint = new Paint();
		shadowPaint.setColor(0xDD000000);
		
		if (Engine.isTablet()) {
			shadowOffset = Engine.roundToPixel(Engine.dp(90.0f));
		} else {
			shadowOffset = Engine.roundToPixel(Engine.dp(50.0f));
		}
	}

	// calling this only forces the static initializer to run
	public static void prepare() {
		
	}
		
}
