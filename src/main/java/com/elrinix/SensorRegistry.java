/*
 * Keeps a static list of ISensorable listeners registered with Engine.sensorManager at the game
 * delay rate for the default sensor of each listener's type. register and unregister keep the list
 * and the system registration in step, and ignore null, duplicate or unknown listeners.
 * registerAll and unregisterAll attach or detach every listed listener without changing the list,
 * so it can be restored later. The constructor throws, so the class is used only statically.
 */
package com.elrinix;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.elrinix.interfaces.ISensorable;

import java.util.ArrayList;

public final class SensorRegistry
{
	public static ArrayList<ISensorable> listeners = new ArrayList<ISensorable>();
	
	public SensorRegistry()
	{
		throw new RuntimeException();
	}
	
	public static void register(ISensorable listener)
	{
		if(listeners != null && listener != null && listeners.contains(listener) == false)
		{
			Sensor sensor = Engine.sensorManager.getDefaultSensor(listener.getSensorType());
			Engine.sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
			listeners.add(listener);
		}
	}
	
	public static void unregister(ISensorable listener)
	{
		if(listeners != null && listener != null && listeners.contains(listener))
		{
			Sensor sensor = Engine.sensorManager.getDefaultSensor(listener.getSensorType());
			Engine.sensorManager.unregisterListener(listener, sensor);
			listeners.remove(listener);
		}
	}

	public static void registerAll()
	{
		if(listeners != null)
		{
			for(int i = 0, l = listeners.size(); i < l; ++i)
			{
				ISensorable listener = listeners.get(i);
				Sensor sensor = Engine.sensorManager.getDefaultSensor(listener.getSensorType());
				Engine.sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
			}
		}
	}
	
	public static void unregisterAll()
	{
		// The list is left intact here so that registerAll can re-attach the same listeners.
		if(listeners != null)
		{
			for(int i = 0, l = listeners.size(); i < l; ++i)
			{
				ISensorable listener = listeners.get(i);
				Sensor sensor = Engine.sensorManager.getDefaultSensor(listener.getSensorType());
				Engine.sensorManager.unregisterListener(listener, sensor);
			}
		}
	}
}
