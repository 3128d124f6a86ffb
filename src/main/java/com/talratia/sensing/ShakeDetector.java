package com.talratia.sensing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.talratia.probes.StringPool;

/**
 * One-shot: the first jump over the threshold sets running and unregisters; start clears the flag
 * and re-arms.
 */
public class ShakeDetector
{
	private class AccelListener implements SensorEventListener
	{
		private float magnitude = SensorManager.GRAVITY_EARTH;
		private float lastMagnitude = SensorManager.GRAVITY_EARTH;
			
		public void reset()
		{
			magnitude = SensorManager.GRAVITY_EARTH;
			lastMagnitude = SensorManager.GRAVITY_EARTH;
		}
			
		@Override
		public void onSensorChanged(SensorEvent event)
		{
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			{
				lastMagnitude = magnitude;
				float x = event.values[0];
				float y = event.values[1];
				float z = event.values[2];
					
				magnitude = (float)Math.sqrt((double)((x*x)+(y*y)+(z*z)));
					
				// the first sample only primes lastMagnitude
				if (lastMagnitude != SensorManager.GRAVITY_EARTH)
				{
					// Compares successive magnitudes only, so a change of direction at constant
					// magnitude is not seen.
					float diff = Math.abs(magnitude - lastMagnitude);
					if (diff > shakeThreshold)
					{
						running = true;
						
						unregisterSensor();
						
						reset();

						Logger2.logError(StringPool.constant340.getString() + " -> " +
								String.format("%+.6f", diff*msScale)
							);
					}
				}
			}
		}
			
		@Override
		public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy)
		{
		}
	};
		
	private float shakeThreshold;
	/**
	 * Volatile because it is set on the sensor thread and read by isShaking on others.
	 */
	private volatile boolean running = false; 
	private SensorManager sensorManager = null;
	private AccelListener listener = new AccelListener();
	private final float msScale = 1000f;
	private final Object lock = new Object();
		
	public boolean stop()
	{
		synchronized (lock)
		{
			unregisterSensor();
		}
			
		return true;
	}
	
	public boolean start()
	{
		synchronized (lock)
		{
			running = false;
			return registerSensor();
		}
	}
		
	ShakeDetector (Context c, int threshold)
	{
		// threshold is in thousandths of m/s²: 2500 gives 2.5, and the log multiplies the
		// difference back by msScale.
		shakeThreshold = threshold / msScale;
		if (c != null)
			sensorManager = (SensorManager)c.getSystemService(StringPool.constant104.getString());
	}
		
	private boolean registerSensor()
	{
		boolean result = false;
		listener.reset();
		if (sensorManager != null)
		{
			result = sensorManager.registerListener(listener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
			if (!result)
			{	
				Logger2.logError(StringPool.constant254.getString());
			}
				
			return result;
		}
		else
		{
			return false;
		}
	}
	
	private void unregisterSensor()
	{
		if (sensorManager != null)
		{
			sensorManager.unregisterListener(listener);
		}
	}
	
	public boolean isShaking()
	{
		return running;
	}

}
