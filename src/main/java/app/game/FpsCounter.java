/*
 * Counts frames per one-second window in static state shared by the whole process; call tick once
 * per frame and read getLastCount for the finished window's total.
 */
package app.game;

import android.os.SystemClock;

public final class FpsCounter {
    public static long windowEndMillis;
    public static int lastCount;
    public static int count;

    public static int getCount() {
        return count;
    }

    public static int getLastCount() {
        return lastCount;
    }

    public static long getWindowEnd() {
        return windowEndMillis;
    }

    public static void tick() {
        count++;

        long now = SystemClock.elapsedRealtime();
        // The boundary tick joins the closing window; without reset the end is 0, so the first
        // tick reports 1.
        if (now > windowEndMillis) { // every 1 seconds.
            windowEndMillis = now + 1000;
            lastCount = count;
            count = 0;
        }
    }

    public static void reset() {
        windowEndMillis = SystemClock.elapsedRealtime() + 1000;
        count = 0;
        lastCount = 0;
    }
}
