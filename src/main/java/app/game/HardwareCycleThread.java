/*
 * Runs one engine hardware cycle on its own thread while holding the shared one-permit semaphore,
 * so such cycles never overlap; an interrupt while waiting skips the cycle.
 */
package app.game;

import java.util.concurrent.Semaphore;

import com.renriren.engine.Engine;

public final class HardwareCycleThread extends Thread {
	public static Semaphore lock = new Semaphore(1);

	@Override
	public void run() {
		try {
			HardwareCycleThread.lock.acquire();
			try {
				Engine.onTemporalCycleHardware();
			}
			finally {
				HardwareCycleThread.lock.release();
			}
		}
		catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}
}
