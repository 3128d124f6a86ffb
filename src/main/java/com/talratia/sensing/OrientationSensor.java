package com.talratia.sensing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import com.talratia.probes.StringPool;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One-shot reading: when both sensors have reported, azimuth, pitch and roll in radians are
 * stored, the listener is removed and waiters are woken.
 */
public class OrientationSensor
{
	
    final int sampleCount = 3; //3: azimuth, pitch, roll
	/**
	 * awaitValues returns this array itself, so a later start zeroes what an earlier caller holds.
	 */
	private volatile double[] values = new double[sampleCount];
	private volatile boolean ready = false;
	private SensorManager sensorManager = null;
	private OrientationListener listener = null;
	private final Lock lock = new ReentrantLock();
	private final Condition condition = lock.newCondition();

	private class OrientationListener implements SensorEventListener
	{
		private volatile float[] rotationMatrix = new float[16];
		private volatile float[] geomagnetic = new float[3];
    	private volatile float[] gravity = new float[3];

    	/**
    	 * Cleared by reset on each register, so a new reading needs fresh samples from both
    	 * sensors.
    	 */
    	private boolean gotAccel = false;
    	private boolean gotMag = false;
    	
    	public void reset()
    	{
    		gotAccel = false;
    		gotMag = false;
    	}
    	
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy)
		{
		}

		@Override
		public void onSensorChanged(SensorEvent event)
		{
			switch (event.sensor.getType())
			{
				case Sensor.TYPE_ACCELEROMETER:
				{
					System.arraycopy(event.values, 0, gravity, 0, gravity.length);
	    			gotAccel = true;
					break;
				}
					
				case Sensor.TYPE_MAGNETIC_FIELD:
				{
					System.arraycopy(event.values, 0, geomagnetic, 0, geomagnetic.length);
					gotMag = true;
					break;
				}
				
				default:
					return;
			}

			if (gotAccel && gotMag)
	    	{
				SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
				
				float[] orientation = new float[3];
				SensorManager.getOrientation(rotationMatrix, orientation);
				
				lock.lock();
				try 
				{
					for (int i = 0; i < orientation.length; ++i)
						values[i] = orientation[i];

					// Values are stored and the listener removed before ready is set and waiters
					// are signalled.
					unregister();
					ready = true;
					condition.signalAll();
				} 
				finally
				{
					lock.unlock();
				}
			}
		}
	}

	public boolean stop()
	{
		Logger2.logError(StringPool.constant3.getString());
		lock.lock();
		unregister();
		lock.unlock();
		return true;
	}
	
	public boolean start()
	{
		Logger2.logError(StringPool.constant3.getString());
		lock.lock();
		// Zeroed and ready cleared under the lock, so a waiter can't pick up the previous reading.
		Arrays.fill(values, 0.0d);
		ready = false;
		boolean result = register();
		lock.unlock();
		
		return result;
	}
		
	/**
	 * Returns null on timeout or when called on the main thread while not ready. waitMillis
	 * applies per wait, so a spurious wakeup restarts the full wait.
	 */
	double[] awaitValues(int waitMillis) throws InterruptedException
	{
		Logger2.logError(StringPool.constant3.getString());
		boolean abort = false;
		lock.lock();
		try
		{
			while (!ready)
	        {
				// never wait on the main thread
				if (Looper.getMainLooper().getThread() == Thread.currentThread())
				{
					Logger2.logError(StringPool.constant256.getString());
					abort = true;
					break;
				}
				
				boolean signalled = condition.await(waitMillis, TimeUnit.MILLISECONDS);
				if (!signalled)
				{
					Logger2.logError(StringPool.constant4.getString());
					abort = true;
					break;
				}
            }
		}
		finally
		{
			lock.unlock();
		}
		
		return !abort && ready ? values : null;
	}

	OrientationSensor(Context c)
	{
		Logger2.logError(StringPool.constant3.getString());
		sensorManager = (SensorManager)c.getSystemService(StringPool.constant104.getString());
		listener = new OrientationListener();
	}
	
    private boolean register()
	{
		Logger2.logError(StringPool.constant3.getString());
		listener.reset();
		// Both registrations must succeed; && skips the second if the first fails, and either
		// failure removes the listener from all sensors.
		boolean result = sensorManager.registerListener(listener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI)
				&& sensorManager.registerListener(listener,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_UI);
		
		if (!result)
		{
			Logger2.logError(StringPool.constant254.getString());
			sensorManager.unregisterListener(listener);
		}
		
		return result;
	}
	
	private void unregister()
	{
		Logger2.logError(StringPool.constant3.getString());
		sensorManager.unregisterListener(listener);
	}
}
