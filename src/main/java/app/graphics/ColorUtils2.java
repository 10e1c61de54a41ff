/*
 * Scales or shifts the red, green and blue channels of a color, capping each at 255; Color.rgb
 * makes the result fully opaque.
 */
package app.graphics;

import android.graphics.Color;

public class ColorUtils2 {
	public static int scaleColor(int color, float value) {
		// Example: a red of 200 at value 0.8 gives 160.
		int r = (int)Math.round( Math.min( value * Color.red(color), 255) );
		int g = (int)Math.round( Math.min( value * Color.green(color), 255) );
		int b = (int)Math.round( Math.min( value * Color.blue(color), 255) );

		return Color.rgb(r, g, b);
	}

	public static int addBrightness(int color, int value) {
		int r = Math.min( Color.red(color)+value, 255 );
		int g = Math.min( Color.green(color)+value, 255 );
		int b = Math.min( Color.blue(color)+value, 255 );

		return Color.rgb(r, g, b);
	}
}
