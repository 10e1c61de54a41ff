/*
 * Tracks sensors by type as slots and keeps their listener registration in step with the app
 * lifecycle. onInitialize creates the listener, slot map and manager only when the engine config
 * enables sensors, and the other methods rely on them. onPause unregisters every slot and clears
 * listening; onResume registers every slot and sets it. While not listening, addSensor only
 * records a slot, which the next onResume registers.
 */
package app.game;

import android.hardware.SensorManager;
import android.util.SparseArray;

import com.renriren.engine.Engine;

public final class SensorHub {
	public static SensorHandler listener;
	public static boolean listening;
	public static SparseArray<SensorSlot> slots;
	public static SensorManager sensorManager;

	public static void removeSensor(final int n) {
		final SensorSlot sensorSlot = slots.get(n);
		// Removal happens whether or not listening, so onResume does not register the slot
		// again.
		if (sensorSlot != null) {
			slots.remove(n);
			if (sensorSlot.registered) {
				sensorSlot.registered = false;
				sensorManager.unregisterListener(SensorHub.listener, sensorSlot.sensor);
			}
		}
	}



    /**
     * Adding a type twice reuses its slot, and the registered flag keeps the listener from being
     * registered twice.
     */
    public static void addSensor(final int type) {
        SensorSlot sensorSlot = slots.get(type);
        if (sensorSlot == null) {
            sensorSlot = new SensorSlot();
            // SensorManager returns null when the device has no sensor of this type.
            sensorSlot.sensor = sensorManager.getDefaultSensor(type);
            sensorSlot.registered = false;
            slots.append(type, sensorSlot);
        }
        if (listening && !sensorSlot.registered) {
            sensorSlot.registered = true;
            sensorManager.registerListener(SensorHub.listener, sensorSlot.sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

	public static void onInitialize() {
		if (Engine.config.sensorsEnabled) {
			SensorHub.listener = new SensorHandler();
			SensorHub.slots = new SparseArray<>();
			SensorHub.sensorManager = (SensorManager)Engine.context.getSystemService("sensor");
		}
	}

	public static void onPause() {
		// A null manager means sensors are disabled, so both lifecycle methods then do nothing.
		if (SensorHub.sensorManager != null) {
			for (int i = 0; i < SensorHub.slots.size(); ++i) {
				final SensorSlot sensorSlot = SensorHub.slots.valueAt(i);
				if (sensorSlot.registered) {
					SensorHub.sensorManager.unregisterListener(SensorHub.listener, sensorSlot.sensor);
					sensorSlot.registered = false;
				}
			}
			SensorHub.listening = false;
		}
	}

	public static void onResume() {
		if (SensorHub.sensorManager != null) {
			for (int i = 0; i < SensorHub.slots.size(); ++i) {
				final SensorSlot sensorSlot = SensorHub.slots.valueAt(i);
				if (!sensorSlot.registered) {
					SensorHub.sensorManager.registerListener(SensorHub.listener, sensorSlot.sensor, SensorManager.SENSOR_DELAY_GAME);
					sensorSlot.registered = true;
				}
			}

            listening = true;
		}
	}

	public static void onTerminate() {
	}

}
