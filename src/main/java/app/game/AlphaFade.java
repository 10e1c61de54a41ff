/*
 * Fades a white background out by easing its alpha from 255 toward 0; start, update and render
 * share static state, and render applies the colour only while running.
 */
package app.game;

import com.renriren.engine.Engine;

public final class AlphaFade {

    public static int alpha;
    public static boolean running;
    public static float progress;

    public static void start() {
        running = true;
        alpha = 255;
        progress = 0;
    }

    public static void update() {
        if (running) {
            // alpha is computed before progress advances, so the first update after start still
            // gives 255.
            alpha = (int)MathUtil.lerpEaseOut(255, 0, progress);
            progress += 0.1f;
            if (progress > 1)
                running = false;
        }
    }

    public static void render() {
        if (running)
            Engine.setBackgroundColor((alpha << 24) | 0xffffff);
    }

    public static void stop() {
        running = false;
    }
}
