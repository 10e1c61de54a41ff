/*
 * Animates a target's x from startValue to endValue: start resets and places the target, then each
 * step waits delayFrames calls, advances progress by 0.05 up to 1 and sets x from the interpolated
 * blend.
 */
package app.game;

import com.renriren.engine.interpolation.Interpolator;

public class Tweener {
    public Interpolator interpolator;
    public int delayFrames;
    public GameObject target;
    public float startValue;
    public float endValue;
    public float progress;
    public int delayCounter;
    public boolean running;

    public Tweener(float startValue, float endValue, Interpolator interpolator, int delayFrames) {
        this.interpolator = interpolator;
        this.delayFrames = delayFrames;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public void step() {
        // Does nothing until setTarget and start have run; start itself needs a target.
        if (target != null && running) {
            if (delayCounter > 0) {
                delayCounter--;
            } else if (progress < 1) {
                progress += 0.05;
            } else {
                // About 20 steps reach 1, and the step after that ends the run without moving the
                // target.
                running = false;
                return;
            }
            if (progress > 1) {
                progress = 1;
            }
            target.setX(MathUtil.lerp(startValue, endValue, interpolator.getInterpolation(progress)));
        }
    }

    public boolean isFinished() {
        return !running;
    }

    public void setTarget(GameObject aTarget) {
        target = aTarget;
    }

    public void start() {
        delayCounter = delayFrames;
        running = true;
        progress = 0;
        target.setX(MathUtil.lerp(startValue, endValue, interpolator.getInterpolation(progress)));
    }
} // Tweener
