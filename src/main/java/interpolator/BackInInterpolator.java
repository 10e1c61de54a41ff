package interpolator;

import com.renriren.engine.interpolation.Interpolator;

/**
 * Ease-in curve that first pulls back below zero before accelerating towards one.
 */
public class BackInInterpolator implements Interpolator {
  /**
   * Larger tension deepens the initial dip; with 2 the curve bottoms near -0.13 at t = 4/9 and
   * still ends at 1.
   */
  public float tension = 2;

  public BackInInterpolator() {
  }

  public BackInInterpolator(float tension) {
    this.tension = tension;
  }

  @Override
  public float getInterpolation(float input) {
    // squared progress * progress * (curve and stretch all in one computation)
    return input * input * ((tension + 1) * input - tension);
  }
}
