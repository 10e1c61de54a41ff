/*
 * Measures elapsed time from the system's realtime clock so that pauses can be excluded. start()
 * records the start time, and each update recomputes elapsedMs from it. Pausing stops updates, and
 * resuming shifts startTime forward by the paused span.
 */
package app.game3;

import android.os.SystemClock;
import app.scene.Actor;

/**
 * Actor that tracks time without delays and can be paused
 *
 */
public class Stopwatch extends Actor {

	public long elapsedMs;
	public long startTime;
	public long pausedAt;
	public boolean running = false;
	
	public Stopwatch() {
		setUpdating(false);
		startTime = 0;
	}
	
	@Override
	public void update() {
		elapsedMs = SystemClock.elapsedRealtime() - startTime;
	}

	/**
	 * @return seconds elapsed
	 */
	public long getSeconds() {
		return elapsedMs / 1000;
	}
	
	public String formatTime() {
		// Formats as minutes and zero-padded seconds, e.g. 125000 ms gives "2:05".
		return elapsedMs / 1000 / 60 + ":" + ((elapsedMs / 1000) % 60 < 10 ? "0" : "") + (elapsedMs / 1000) % 60;
	}
	
	public void pause() {
		if(running) {
			pausedAt = SystemClock.elapsedRealtime();
			setUpdating(false);
		}
	}
	
	public void resume() {
		if(running) {
			// Moving startTime forward by the pause length keeps the paused span out of elapsedMs.
			startTime += SystemClock.elapsedRealtime() - pausedAt;
			setUpdating(true);
		}
	}
	
	public void start() {
		running = true;
		pausedAt = 0;
		startTime = SystemClock.elapsedRealtime();
		setUpdating(true);
	}
}
