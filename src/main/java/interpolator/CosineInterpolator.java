/*
 * Smooth S-curve: t of 0, 0.5 and 1 gives 0, 0.5 and 1, flat at both ends.
 */
package interpolator;

import com.renriren.engine.interpolation.Interpolator;

/**
 * A cosine curve interpolator.
 */
public class CosineInterpolator implements Interpolator {
    public CosineInterpolator() {
    }

    @Override
    public float getInterpolation(float t) {
        return (float) (Math.cos(Math.PI * (t + 1)) / 2) + 0.5F;
    }
}
