/*
 * Converts a vector's components into a whole-degree angle and rasterizes a Path into a Region.
 * The clip region used for rasterizing is built lazily on the first call and then shared by every
 * later call.
 */
package com.renriren.tangram.tangram;

import android.graphics.Path;
import android.graphics.Region;

import com.renriren.engine.Engine;

public class GeometryUtils {

	/**
	 * The angle is truncated to an int, so the result stays in 0..359. For example, (1, 1) gives
	 * 45, (-1, 1) gives -45 + 180 = 135, and (1, -1) gives -45 + 360 = 315. A zero vector falls
	 * into the first branch and returns 180.
	 */
	public static int angleDegrees(double deltaX, double deltaY) {
		if (deltaY == 0) {
			return deltaX > 0 ? 0 : 180;
		} else if (deltaX == 0) {
			return deltaY > 0 ? 270 : 90;
		} else {  
			// Math.atan(tan) returns angle in RADIANS
			int angle = (int) (Math.atan(deltaY / deltaX) * 180d / Math.PI);
			if (deltaX < 0) {
				angle += 180;	
			} 
			if (angle < 0) {
				angle += 360;
			}
			return angle > 360 ? angle - 360 : angle;
		}
	}
	 
	public static Region clipBounds;

	public static Region pathToRegion(Path path) {
		// The bounds come from the screen size on the first call only; later calls reuse them
		// unchanged.
		if (clipBounds == null) {
			final int doubleHeight = Engine.screenHeight() * 2;
			final int doubleWidth = Engine.screenWidth() * 2;
			clipBounds = new Region(-doubleHeight, -doubleWidth, doubleWidth, doubleHeight);
		}

		Region region = new Region();
		region.setPath(path, clipBounds);
		return region;
	}

}
