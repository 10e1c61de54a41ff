/*
 * A polled repeating timer: start sets the period and a count, and each tick reads the clock and
 * fires once the next due time has passed.
 */
package app.game;

import android.os.SystemClock;

public final class IntervalTimer {
    public long lastTime;

    public long nextTime;

    public int interval;

    public int count;

    public int remaining;

    public boolean fired;

    public boolean toggled;

    public final boolean tick() {
        fired = false;
        long curTime = SystemClock.elapsedRealtime();
        this.lastTime = curTime;
        if (curTime >= nextTime) {
            // remaining stops at 0, but firing goes on.
            if (remaining > 0) remaining--;
            // The next due time counts from this tick, so late ticks push every later firing back.
            nextTime = (curTime + interval);
            fired = true;
            toggled = !toggled;
        }
        return fired;
    }

    public boolean isFired() {
        return fired;
    }

    public final void start(int interval, int count) {
        toggled = false;
        this.count = remaining = count;
        this.interval = interval;
        lastTime = SystemClock.elapsedRealtime();
        nextTime = lastTime + this.interval;
    }
}
