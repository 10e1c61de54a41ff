/*
 * Back-out easing: with tension 2, input 0.5 gives 1.125, overshooting before it settles at
 * exactly 1 when input is 1.
 */
package interpolator;

import com.renriren.engine.interpolation.Interpolator;

/**
 * Ease-out curve that overshoots past one before settling back.
 */
public class BackOutInterpolator implements Interpolator {
  public float tension = 2;

  public BackOutInterpolator() {
  }

  public BackOutInterpolator(float tension) {
    this.tension = tension;
  }

  @Override
  public float getInterpolation(float input) {
    float progress = input - 1;
    return progress * progress * ((tension + 1) * progress + tension) + 1;
  }
}
