package com.talratia.sensing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.talratia.probes.StringPool;

/**
 读取接近传感器（{@link android.hardware.Sensor#TYPE_PROXIMITY}）的值；读数小于最大量程时停止监听并记录该读数。
*/
public class ProximitySensor
{
    /**
     * Marks that no reading has arrived since the last register.
     */
    private static final float NO_VALUE = -1f;
    private SensorManager sensorManager = null;
    private SensorListener listener = new SensorListener();
    private final Object lock = new Object();
    
    /**
     * Listener for {@link Sensor#TYPE_PROXIMITY}event notifications.
     */
    private class SensorListener implements SensorEventListener
    {
        
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy)
        {
            /* ignore */
        }
        
        @Override
        public void onSensorChanged(SensorEvent event)
        {
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY)
            {
                // Every proximity event overwrites the value, so a reading at maximum range,
                // meaning nothing near, is also kept.
                value = event.values[0];
                // A reading below the maximum range stops listening and freezes the value. With
                // range 5.0, a reading of 0.0 stops and a reading of 5.0 keeps listening.
                if (event.values[0] < event.sensor.getMaximumRange())
                {
                    unregister();
                    // Formats with a sign and two decimals, so 3 prints as "+3.00".
                    Logger2.logError(StringPool.proximityReading.get() + " -> " + String.format("%+.2f", event.values[0]));
                }
            }
        }
    }
    
    /**
     * 最近一次的接近传感器读数，未读到时为 {@link #NO_VALUE}。
     */
    private volatile float value;
    
    public float getValue()
    {
        return value;
    }
    
    /**
     * 在 {@link #sensorManager} 上注册 {@link #listener}。
     */
    private boolean register()
    {
        // Reset even when registration then fails, so getValue returns NO_VALUE in that case.
        value = NO_VALUE;
        if (sensorManager != null)
        {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (sensor != null)
            {
                boolean success = sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
                if (!success)
                {
                    Logger2.logError(StringPool.registerFailed.get());
                }
                return success;
            }
        }
        return false;
    }
    
    /**
     * 从 {@link #sensorManager} 注销 {@link #listener}。
     */
    private void unregister()
    {
        if (sensorManager != null)
        {
            sensorManager.unregisterListener(listener);
        }
    }
    
    public boolean start()
    {
        synchronized (lock)
        {
            return register();
        }
    }
    
    public boolean stop()
    {
        synchronized (lock)
        {
            unregister();
            return true;
        }
    }
    
    ProximitySensor(Context context)
    {
        if (context != null)
        {
            // With a null context sensorManager stays null, and start then returns false.
            this.sensorManager = (SensorManager) context.getSystemService(StringPool.sensorServiceName.get());
        }
    }
}
