/*
 * Measures frame rate: tick is called once per frame to count frames, and each time a one-second
 * window on the elapsed-realtime clock expires, the count becomes framesPerSecond and restarts.
 */
package app.game;

import android.os.SystemClock;

public class FrameTimer {
    public static int framesThisSecond = 0;
    public static int framesPerSecond = 0;
    public static long nextResetTime = 0L;

    public static int getFramesThisSecond() {
        return framesThisSecond;
    }

    public static int getFramesPerSecond() {
        return framesPerSecond;
    }

    public static long getNextResetTime() {
        return nextResetTime;
    }

    public static void tick() {
        framesThisSecond++;
        long now = SystemClock.elapsedRealtime();
        // The tick that crosses the window is counted in the published total; while nextResetTime
        // is still 0 the first tick publishes 1, which calling reset first avoids.
        if (now > nextResetTime) {
            nextResetTime = now + 1000;
            framesPerSecond = framesThisSecond;
            framesThisSecond = 0;
        }
    }

    public static void reset() {
        nextResetTime = SystemClock.elapsedRealtime() + 1000;
        framesThisSecond = 0;
        framesPerSecond = 0;
    }
}
