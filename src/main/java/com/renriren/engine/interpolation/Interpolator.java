/*
 * Maps a float input to an interpolated float output; implementations define the curve.
 */
package com.renriren.engine.interpolation;

public interface Interpolator {
	float getInterpolation(float input);
}
