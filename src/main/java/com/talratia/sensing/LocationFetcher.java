package com.talratia.sensing;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.talratia.probes.StringPool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

/**
 * 通过 {@link LocationManager} 获取设备位置：优先返回近期的已知位置，否则请求一次位置更新并等待结果。
 */
public class LocationFetcher implements LocationSource
{
    /**
     * Both fields are written under the lock but read in getLocation after the lock is released,
     * so volatile makes the final check see the latest values.
     */
    private volatile boolean locationReceived = false;
    private volatile Location lastLocation = null;

    private LocationUpdateListener listener = null;
    private LocationManager locationManager = null;

    private Context context;

    private final Lock lock = new ReentrantLock();
    private final Condition locationAvailable = lock.newCondition();
    // 已知位置的最长有效期（毫秒）
    private final int maxAgeMillis = 1000 * 60 * 10;

    /**
     * 检查应用是否拥有使用该位置提供者所需的权限。
     */
    private boolean isProviderUsable(String
                                             provider)
    {
        // GPS and passive providers need the gpsPermission grant, while the network provider
        // accepts either gpsPermission or networkPermission.
        return ((provider.equals(LocationManager.GPS_PROVIDER) ||
                provider.equals(LocationManager.PASSIVE_PROVIDER)) &&
                PermissionChecker.hasPermission(context,
                        StringPool.gpsPermission.get())) ||
                (provider.equals(LocationManager.NETWORK_PROVIDER) &&
                        (PermissionChecker.hasPermission(context,
                                StringPool.gpsPermission.get()) ||
                                PermissionChecker.hasPermission(context,
                                        StringPool.networkPermission.get())));
    }

    /**
     * 从可用的提供者中收集有效期内的已知位置，按时间升序排序后返回最后一个（最新的）；没有则返回 null。
     */
    private Location getFreshestLastKnown()
    {
        // getAllProviders also lists disabled providers, so a cached fix from one of them is still
        // considered.
        final List<String> providers = locationManager.getAllProviders();
        final List<Location> matches = new ArrayList<>();
        try
        {
            for (String provider : providers)
            {
                if (isProviderUsable(provider))
                {
                    final Location current = locationManager.getLastKnownLocation(provider);
                    if (null != current)
                    {
                        final Calendar passed = Calendar.getInstance();
                        // Age is the wall-clock time now minus the fix time, both in milliseconds.
                        // For example, a fix at 1,000,000 read at 1,500,000 is 500,000 ms old and
                        // kept under the 600,000 limit. Read at 1,700,000 it is dropped. A fix
                        // time in the future gives a negative age and is kept.
                        final long delay = passed.getTimeInMillis() - current.getTime();

                        if (delay <= maxAgeMillis)
                        {
                            matches.add(current);
                        }
                    }
                }
            }
            if (!matches.isEmpty())
            {
                // Orders fixes by getTime ascending. Collections.sort is stable, so fixes with
                // equal times keep their provider order.
                Collections.sort(matches, new Comparator<Object>()
                {
                    @Override
                    public int compare(Object o1, Object o2)
                    {
                        Location location1 = (Location) o1;
                        Location location2 = (Location) o2;

                        if (location1.getTime() > location2.getTime())
                        {
                            return 1;
                        }
                        else if (location1.getTime() == location2.getTime())
                        {
                            return 0;
                        }
                        else
                        {
                            return -1;
                        }
                    }
                });
                return matches.get(matches.size() - 1);
            }
        }
        catch (IllegalArgumentException e)
        {
            // Any failure while reading providers ends in a null return, so the caller goes on to
            // wait for a requested update.
            Logger2.logError(e.getMessage());
        }
        catch (SecurityException e)
        {
            Logger2.logError(e.getMessage());
        }
        catch (Exception e)
        {
            Logger2.logError(e.getMessage());
        }
        return null;
    }

    /**
     * The context is kept for permission checks and, on API 30 and above, for the main executor.
     */
    LocationFetcher(final Context context)
    {
        Logger2.logError(StringPool.traceEntry.get());
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = new LocationUpdateListener();
        this.context = context;
    }

    @Override
    public boolean stop()
    {
        Logger2.logError(StringPool.traceEntry.get());
        // Holding the lock keeps removal from interleaving with start or onLocation.
        lock.lock();
        removeUpdates();
        lock.unlock();
        return true;
    }

    // 向每个可用的提供者请求一次位置更新，结果通过 onLocation 返回
    private boolean requestUpdates()
    {
        Logger2.logError(StringPool.traceEntry.get());
        try
        {
            // Only enabled providers are asked. Each usable one gets its own request, and the
            // first callback from any of them sets the result.
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers)
            {
                if (isProviderUsable(provider))
                {
                    // getCurrentLocation delivers on the main executor. Whatever it hands over,
                    // null included, goes to onLocation.
                    if (Build.VERSION.SDK_INT >= 30)
                    {
                        locationManager.getCurrentLocation(provider, null, context.getMainExecutor(),
                                new Consumer()
                                {
                                    @Override
                                    public void accept(Object t)
                                    {
                                        Location location = (Location) t;
                                        onLocation(location);
                                    }
                                });
                    }
                    else
                    {
                        // The same listener object is later passed to removeUpdates to cancel this
                        // request.
                        locationManager.requestSingleUpdate(provider, listener,
                                Looper.getMainLooper());
                    }
                }
            }
            // True is returned even when no provider was usable and nothing was requested.
            return true;
        }
        catch (IllegalArgumentException e)
        {
            Logger2.logError(e.getMessage());
        }
        catch (SecurityException e)
        {
            Logger2.logError(e.getMessage());
        }
        catch (Exception e)
        {
            Logger2.logError(e.getMessage());
        }
        Logger2.logError(StringPool.requestFailed.get());
        return false;
    }

    private boolean removeUpdates()
    {
        Logger2.logError(StringPool.traceEntry.get());
        try
        {
            locationManager.removeUpdates(listener);
            return true;
        }
        catch (IllegalArgumentException e)
        {
            Logger2.logError(e.getMessage());
        }
        return false;
    }

    /**
     * 需要 GPS 或网络提供者已启用，且拥有任一位置权限。
     */
    private boolean canUseLocation()
    {
        if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) &&
                (PermissionChecker.hasPermission(context, StringPool.gpsPermission.get()) ||
                        PermissionChecker.hasPermission(context, StringPool.networkPermission.get())))
        {
            return true;
        }
        Logger2.logError(StringPool.locationUnavailable.get());
        return false;
    }

    /**
     * 返回近期的已知位置；若没有，则等待 {@link #start()} 请求的位置更新，最多等待 {@code maxSeconds} 毫秒。
     * 在主线程上调用或超时时返回 null。
     */
    @Override
    public Location getLocation(int maxSeconds) throws InterruptedException
    {
        final Location lastKnown = getFreshestLastKnown();
        if (null != lastKnown)
        {
            return lastKnown;
        }
        if (!canUseLocation())
        {
            return null;
        }
        lock.lock();

        boolean timedOut = false;
        try
        {
            // The loop re-checks the flag so that a spurious wakeup does not end the wait early.
            while (!locationReceived)
            {
                // 不能在主线程上阻塞等待
                if (Looper.getMainLooper().getThread() == Thread.currentThread())
                {
                    // Updates are delivered on the main looper, so blocking it here would stall
                    // the very callback being waited for. The method gives up at once and returns
                    // null.
                    Logger2.logError(StringPool.locationMainThreadWarning.get());
                    timedOut = true;
                    break;
                }
                // Each await lasts up to maxSeconds milliseconds; 5000 waits 5 s. A spurious
                // wakeup starts the full wait again.
                if (!locationAvailable.await(maxSeconds, TimeUnit.MILLISECONDS))
                {
                    Logger2.logError(StringPool.waitTimeout.get());
                    timedOut = true;
                    break;
                }
            }
        }
        finally
        {
            lock.unlock();
        }

        // A result that arrived before this call, after the last start, is returned without
        // waiting.
        return (timedOut == false && locationReceived == true) ? lastLocation : null;
    }

    /**
     * 接收位置更新，唤醒等待的线程并取消监听。
     */
    private void onLocation(Location location)
    {

        Logger2.logError(StringPool.traceEntry.get());
        lock.lock();
        // Value and flag are set before signalAll and all under the lock, so woken waiters see
        // both once it is released.
        if (!locationReceived)
        {
            lastLocation = location;
            locationReceived = true;
            locationAvailable.signalAll();
        }
        // The lock is reentrant, so removeUpdates may run here even when this method is reached
        // while the lock is already held.
        removeUpdates();
        lock.unlock();
    }

    /**
     * 将 {@link LocationListener} 的回调转发给 {@link #onLocation(Location)}。
     */
    private class LocationUpdateListener implements LocationListener
    {
        @Override
        public void onLocationChanged(Location location)
        {
            onLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider)
        {
        }

        @Override
        public void onProviderEnabled(String provider)
        {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
        }
    }

    @Override
    public boolean start()
    {
        Logger2.logError(StringPool.traceEntry.get());
        lock.lock();
        boolean result;
        // Clearing before the request keeps a waiter from returning a result left over from an
        // earlier start.
        lastLocation = null;
        locationReceived = false;
        result = requestUpdates();
        lock.unlock();
        return result;
    }
}
