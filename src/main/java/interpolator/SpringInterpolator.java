/*
 * Damped spring: a cosine at rate sqrt(stiffness / mass), shrunk linearly by (1 - factor) and
 * subtracted from 1.
 */
package interpolator;

import com.renriren.engine.interpolation.Interpolator;

public final class SpringInterpolator implements Interpolator {

    public float amplitude = 1.0f;
    public boolean inverted = false;
    public float mass = 9.0f / 100.0f;
    public float phase = 0.0f;
    public float stiffness = 12.0f;

    public SpringInterpolator() {

    }

    @Override
    public float getInterpolation(float factor) {
        // With the defaults, factor 0 gives value 1 and result 0, while factor 1 gives value 0 and
        // result 1.
        float value = (float) (-Math.cos(Math.sqrt(stiffness / mass) * factor + phase + Math.PI) * (1 - factor) * amplitude);

        if (this.inverted) {
            return 1 - Math.abs(value);
        }

        return 1 - value;
    }
}
