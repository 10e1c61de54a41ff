/*
 * Static display values computed once when the class loads: size is 90 on large screens and 50 on
 * others, and angle is derived from that size through Engine's scaling helpers.
 */
package com.elrinix;

public final class DisplayConfig {

	public static float getAngle() {
		return angle;
	}

	public static int getColor() {
		return color;
	}

	public static int getSize() {
		return size;
	}

	public static void initialize() {}

	public static void setColor(int color) {
		DisplayConfig.color = color;
	}

	public static float angle;

	public static int color = 0xDD000000;

	public static int size;

	static {
		if (Engine.isLargeScreen()) {
			size = 90;
		} else {
			size = 50;
		}

		angle = Engine.toUnits(Engine.scaleSize(size));
	}

}
