/*
 * Per-type record of the sensor and whether the shared listener is currently registered for it.
 */
package app.game;

import android.hardware.Sensor;

public final class SensorSlot {
	public boolean registered;
	public Sensor  sensor;
}
