/*
 * Sensor listener that forwards each reading and accuracy change unchanged to the engine's static
 * handlers, keeping no state of its own.
 */
package app.game;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.renriren.engine.Engine;

public final class SensorHandler  implements SensorEventListener {
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Engine.onSensorAccuracyChanged(sensor, accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Engine.onSensorChanged(event);
    }
}
