/*
 * Back-in-out easing made of two cubic halves, each scaled by 0.5. With tension 3, input 0.25
 * gives -0.125, a dip below zero.
 */
package interpolator;

import com.renriren.engine.interpolation.Interpolator;

public class BackInOutInterpolator implements Interpolator {
    public float tension = 3;

    public BackInOutInterpolator() {
    }

    /**
     * Scales the argument by 1.5, so an argument of 2 gives the default tension of 3.
     */
    public BackInOutInterpolator(float param) {
        this.tension = param * 1.5F;
    }

    public static float backIn(float t, float ten) {
        float progress = t;
        return progress * progress * (progress * (ten + 1) - ten);
    }

    public static float backOut(float t, float ten) {
        float progress = t;
        return progress * progress * (progress * (ten + 1) + ten);
    }

    @Override
    public float getInterpolation(float input) {
        float t = input;
        float result;
        if (t < 0.5F) {
            result = backIn(t * 2, this.tension);
        } else {
            // Maps input 0.5 to 1 onto -1 to 0. backOut(-1) is -1, so input 0.5 yields 0.5 and
            // meets the first half's end.
            t = t * 2 - 2;
            result = backOut(t, this.tension) + 2.0F;
        }

        return 0.5F * result;
    }
}
