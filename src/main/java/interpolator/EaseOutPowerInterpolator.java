package interpolator;

import com.renriren.engine.interpolation.Interpolator;

/**
 * <code>EaseOutPowerInterpolator</code> is a ramp function that uses a polynomial equation
 * to make the ramp curvy
 */
public class EaseOutPowerInterpolator implements Interpolator {
  public float power = 1;

  public EaseOutPowerInterpolator() {
  }

  public EaseOutPowerInterpolator(float power) {
    this.power = power;
  }

  @Override
  public float getInterpolation(float in) {
    // Power 1 is the quadratic ease-out; otherwise the exponent is power * 2, so 1.5 gives a
    // cubic.
    if (power == 1) {
      return 1 - (1 - in) * (1 - in);
    } else {
      return (float)( 1 - Math.pow((1 - in), power * 2) );
    }
  }
}
