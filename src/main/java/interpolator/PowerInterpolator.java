package interpolator;

import com.renriren.engine.interpolation.Interpolator;

/**
 * <code>PowerInterpolator</code> is a ramp function that uses a polynomial equation
 * to make the ramp curvy
 */
public class PowerInterpolator implements Interpolator {
  public float factor = 1;
  /**
   * Derived once; assigning factor directly later leaves exponent stale, so set factor through the
   * constructor.
   */
  public float exponent = factor * 2;

  public PowerInterpolator() {
  }

  public PowerInterpolator(float factor) {
    this.factor = factor;
    exponent = factor * 2;
  }

  @Override
  public float getInterpolation(float in) {
    // Fast path for the default factor, equal to pow(in, 2).
    if (factor == 1) {
      return in * in;
    } else {
      return (float) Math.pow(in, exponent);
    }
  }
}
