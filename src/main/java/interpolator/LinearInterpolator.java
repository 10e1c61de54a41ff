package interpolator;

import com.renriren.engine.interpolation.Interpolator;

/**
 * <code>LinearInterpolator</code> is a straight forward ramp function
 *
 *        -
 *      -
 *    -
 *  -
 * -
 */
public class LinearInterpolator implements Interpolator {
  public LinearInterpolator() {
  }

  @Override
  public float getInterpolation(float input) {
    // Identity; values outside 0..1 pass through unclamped.
    return input;
  }
}
