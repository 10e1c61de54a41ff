/*
 * Records up to 10 timestamped points in fixed arrays, where a time of 0 marks the end. addPoint
 * drops points older than 200 ms, or the oldest point when all slots are full.
 * computeCurrentVelocity averages velocities measured from the oldest point. obtain and recycle
 * share a pool with one slot.
 */
package app.game3;

import android.os.SystemClock;

public final class VelocityTracker {
	public static final String TAG = "VelocityTracker";
	public static final boolean DEBUG = false;
	public static final boolean VERBOSE = false;
	public static final int MAX_POINTS = 10;
	public static final int MAX_AGE_MS = 200;

	/**
	 * Holds at most one spare tracker. recycle overwrites whatever is already there.
	 */
	public static final VelocityTracker[] POOL = new VelocityTracker[1];

	public final float[] xs = new float[MAX_POINTS];
	public final float[] ys = new float[MAX_POINTS];
	public final long[] times = new long[MAX_POINTS];

	public float xVelocity;
	public float yVelocity;

	public static VelocityTracker obtain() {
		synchronized (POOL) {
			VelocityTracker tracker = POOL[0];
			if (tracker != null) {
				POOL[0] = null;
				tracker.clear();
			} else {
				tracker = new VelocityTracker();
			}

			return tracker;
		}
	}

	public void addMovement(int x, int y) {
		addPoint(x, y, SystemClock.elapsedRealtime());
	}

	/**
	 * Times must be non-zero, because 0 ends the list. Example: times 100, 150, 300 and a new time
	 * of 400. The points older than 200 are at slots 0 and 1, so index is 1. Two points are
	 * shifted out, i becomes 1, the new point goes into slot 1 and slot 2 is set to 0.
	 */
	public final void addPoint(float x, float y, long time) {
		int i, index = -1;
		for (i = 0; i < MAX_POINTS; i++) {
			if (times[i] == 0) {
				break;
			} else if (times[i] < time - MAX_AGE_MS) {
				index = i;
			}
		}

		if (i == MAX_POINTS && index < 0) {
			// All 10 slots are fresh, so only the oldest point is dropped. i becomes 9 and the new
			// point fills the last slot.
			index = 0;
		}

		if (index == i) {
			index--;
		}

		float[] xs = this.xs;
		float[] ys = this.ys;
		long[] times = this.times;

		// drop every point up to and including index
		if (index >= 0) {
			final int start = index + 1;
			final int count = MAX_POINTS - index - 1;
			System.arraycopy(xs, start, xs, 0, count);
			System.arraycopy(ys, start, ys, 0, count);
			System.arraycopy(times, start, times, 0, count);
			i -= start;
		}

		xs[i] = x;
		ys[i] = y;
		times[i] = time;
		i++;
		if (i < MAX_POINTS) {
			times[i] = 0;
		}
	}

	public void clear() {
		// Zeroing only the first time is enough, because reading stops at the first 0.
		times[0] = 0;
	}

	public void computeCurrentVelocity(int units) {
		float[] xs = this.xs;
		float[] ys = this.ys;
		long[] times = this.times;

		float oldestX = xs[0];
		float oldestY = ys[0];
		long oldestTime = times[0];

		float accumX = 0;
		float accumY = 0;

		int index = 0;
		while (index < MAX_POINTS && times[index] != 0) {
			index++;
		}

		// With more than 3 points, the newest is left out.
		if (index > 3)
			index--;

		for (int i = 1; i < index; i++) {
			int timeDelta = (int) (times[i] - oldestTime);
			if (timeDelta == 0)
				continue;

			// The time delta is in milliseconds, so units = 1000 gives pixels per second. A delta
			// of 0 is skipped above to avoid dividing by zero.
			float xVel = (xs[i] - oldestX) / timeDelta * units;
			if (accumX == 0) {
				accumX = xVel;
			} else {
				// Each new velocity is averaged with the running value, so later points weigh
				// more. For velocities 2, 4, 6 the result goes 2, 3, 4.5. A running value of
				// exactly 0 is treated as unset.
				accumX = (accumX + xVel) * 0.5f;
			}

			float yVel = (ys[i] - oldestY) / timeDelta * units;
			if (accumY == 0) {
				accumY = yVel;
			} else {
				accumY = (accumY + yVel) * 0.5f;
			}
		}

		xVelocity = accumX;
		yVelocity = accumY;
	}

	public float getXVelocity() {
		return xVelocity;
	}

	public float getYVelocity() {
		return yVelocity;
	}

	public void recycle() {
		synchronized (POOL) {
			POOL[0] = this;
		}
	}
}
