/*
 * Packs colour channels into 32-bit ARGB ints and unpacks them into a mutable Rgba holder, with
 * blue in the low byte and alpha in the high byte.
 */
package app.util;

public final class ColorUtils2 {

	/**
	 * Each float channel is scaled by 255, truncated and masked to one byte, so 0.5 gives 127.
	 */
	public final static int toArgb(Rgba rgba)
	{
		return ((int)(rgba.blue * 255f) & 255)
			| (((int)(rgba.green * 255f) & 255) << 8)
			| (((int)(rgba.red * 255f) & 255) << 16)
			| (((int)(rgba.alpha * 255f) & 255) << 24);
	}
	
	public final static void fromArgb(Rgba rgba, int value)
	{
		rgba.blue = (value & 255) / 255f;
		rgba.green = ((value >> 8) & 255) / 255f;
		rgba.red = ((value >> 16) & 255) / 255f;
		rgba.alpha = ((value >> 24) & 255) / 255f;
	}
	
	public final static int randomColor()
	{
		return rgb(MathUtils2.randomInt(255),MathUtils2.randomInt(255),MathUtils2.randomInt(255));
	}

	/**
	 * Alpha is forced to 0xff, and the arguments run blue, green, red.
	 */
	public final static int rgb(int b, int g, int r)
	{
		return (b & 255) | ((g & 255) << 8) | ((r & 255) << 16) | 0xff000000;
	}

	public final static int argb(int b, int g, int r, int a)
	{
		return (b & 255) | ((g & 255) << 8) | ((r & 255) << 16) | ((a & 255) << 24);
	}

	public static class Rgba {
		public float red, green, blue, alpha;
	}
}
