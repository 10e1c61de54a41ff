/*
 * Estimates pointer velocity from recent timestamped positions. addPoint keeps up to ten samples,
 * oldest first, in parallel arrays ended by a zero time, and drops those older than the window.
 * computeVelocity averages speeds measured from the oldest sample. obtain and recycle share one
 * spare instance under a lock.
 */
package app.game;

import android.os.SystemClock;

public final class VelocityTracker {
    public static int sampleWindowMs = 200; // in ms

    public static int maxSamples = 10;

    public final long[] times;

    public final float[] xs;

    public final float[] ys;

    public float velocityX;

    public float velocityY;

    public static VelocityTracker[] pool;

    /**
     * A single-slot pool whose slot is emptied by obtain(), so a recycled tracker is handed out
     * only once per recycle().
     */
    public static VelocityTracker obtain() {
        VelocityTracker tracker;
        synchronized (pool) {
            tracker = pool[0];
            if (tracker != null) {
                pool[0] = null;
                tracker.clear();
            } else {
                tracker = new VelocityTracker();
            }
        }
        return tracker;
    }

    public void addSample(int x, int y) {
        addPoint(x, y, SystemClock.elapsedRealtime());
    }

    public final void addPoint(float x, float y, long time) {
        int removeStart = -1;
        final long[] times = this.times;
        int sampleCount;
        // The scan stops at the zero-time end marker and notes the last sample older than
        // sampleWindowMs.
        for (sampleCount = 0; sampleCount < 10; sampleCount++) {
            final long t = times[sampleCount];
            if (t == 0) {
                break;
            }
            if (t < time - sampleWindowMs) {
                removeStart = sampleCount;
            }
        }
        // A full buffer with nothing expired drops its oldest sample to make room.
        if (sampleCount == 10 && removeStart < 0) {
            removeStart = 0;
        }
        if (removeStart == sampleCount) {
            removeStart--;
        }
        final float[] xs = this.xs;
        final float[] ys = this.ys;
        if (removeStart >= 0) {
            // Samples 0 to removeStart are dropped by shifting the rest to the front. Example:
            // with five samples and the first two expired, removeStart is 1 and three samples
            // remain, so the new point goes to index 3 and index 4 becomes the end marker.
            System.arraycopy(xs, removeStart + 1, xs, 0, 9 - removeStart);
            System.arraycopy(ys, removeStart + 1, ys, 0, 9 - removeStart);
            System.arraycopy(times, removeStart + 1, times, 0, 9 - removeStart);
            sampleCount -= removeStart + 1;
        }
        xs[sampleCount] = x;
        ys[sampleCount] = y;
        times[sampleCount] = time;
        sampleCount++;
        if (sampleCount < 10) {
            times[sampleCount] = 0;
        }
    }

    public void clear() {
        // A zero first time marks the list empty, and later slots are not read past it.
        times[0] = 0;
    }

    public void computeVelocity(int units) {
        float oldestX = xs[0];
        float oldestY = ys[0];
        long oldestTime = times[0];
        int count = 0;
        while (count < 10 && times[count] != 0) {
            count++;
        }
        // With more than three samples, the newest one is left out.
        if (count > 3) {
            count--;
        }

        float accumX = 0;
        float accumY = 0;
        for (int i = 1; i < count; i++) {
            int dt = (int) (times[i] - oldestTime);
            if (dt == 0) {
                continue;
            }
            // Each sample's speed is measured from the oldest sample and blended in by halving, so
            // later samples weigh more. With units 1000, an oldest x of 0, then x 10 after 10 ms
            // and x 30 after 20 ms give 1000 and 1500, hence 1250. While the running value is
            // still zero, the next speed replaces it instead of being averaged.
            float dx = ((xs[i] - oldestX) / dt) * units;
            if (accumX == 0) accumX = dx;
            else
                accumX = (accumX + dx) * 0.5f;
            float dy = ((ys[i] - oldestY) / dt) * units;
            if (accumY == 0) accumY = dy;
            else
                accumY = (accumY + dy) * 0.5f;
        }
        velocityX = accumX;
        velocityY = accumY;
    }

    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }

    public void recycle() {
        synchronized (pool) {
            // Replaces any tracker already waiting in the slot.
            pool[0] = this;
        }
    }

    static {
        pool = new VelocityTracker[1];
    }

    public VelocityTracker() {
        super();
        times = new long[10];
        xs = new float[10];
        ys = new float[10];
    }
}
