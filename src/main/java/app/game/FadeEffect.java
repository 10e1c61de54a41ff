/*
 * Drives a full-screen black fade through static state. startFadeOut raises alpha from 0 to 255
 * and startFadeIn lowers it from 255. update must run once per frame to move alpha by speed, and
 * draw paints the overlay.
 */
package app.game;

import com.renriren.engine.Engine;

public class FadeEffect {
    public static int alpha;

    public static int speed;

    /**
     * 0 idle, 1 fading in, 2 fading out, -1 for one update after a fade-out ends.
     */
    public static int state;

    public static int minAlpha = 0;

    public static int STATE_DONE = -1;

    public static int STATE_IN = 1;

    public static int STATE_OUT = 2;

    public static void startFadeIn() {
        state = 1;
        alpha = 255;
    }

    public static int getSpeed() {
        return speed;
    }

    public static void startFadeOut() {
        state = 2;
        alpha = 0;
    }

    public static boolean isDone() {
        return state == -1;
    }

    public static boolean isVisible() {
        return state > 0;
    }

    public static void noop() {
    }

    public static void update() {
        switch (state) {
            case 0:
                break;
            case -1:
                state = 0;
                break;
            default:
                if (state == 2) {
                    alpha += speed;
                    if (alpha > 255) {
                        // Example: at speed 10 from alpha 0, alpha passes 255 on the 26th update
                        // (260), is clamped to 255 and reports done for one update.
                        state = -1;
                        alpha = 255;
                    }
                } else {
                    alpha -= speed;
                    if (alpha < 0) {
                        // A finished fade-in goes straight to idle, so isDone never reports it.
                        state = 0;
                    }
                }
                break;
        }
    }

    public static void setSpeed(int newSpeed) {
        speed = newSpeed;
    }

    public static void reset() {
        state = 0;
        alpha = 255;
        speed = 10;
    }

    public static void draw() {
        if (state != 0) {
            Engine.fillScreenColor(alpha << 24);
        }
    }
}
