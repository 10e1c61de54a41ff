package com.elrinix.interfaces;

import android.hardware.SensorEventListener;

/** A sensor listener that names the sensor type it listens to. */
public interface ISensorable extends SensorEventListener {
	int getSensorType();
}
