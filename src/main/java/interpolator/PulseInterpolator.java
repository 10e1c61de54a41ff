/*
 * Rectified sine: with 2 cycles it is 0 at inputs 0, 0.5 and 1, and peaks at 1 at inputs 0.25 and
 * 0.75.
 */
package interpolator;

import com.renriren.engine.interpolation.Interpolator;

public class PulseInterpolator implements Interpolator {
  public int cycles = 2;

  public PulseInterpolator() {
  }

  public PulseInterpolator(int cycles) {
    this.cycles = cycles;
  }

  @Override
  public float getInterpolation(float input) {
    return (float) Math.abs(Math.sin(Math.PI * cycles * input));
  }
}
