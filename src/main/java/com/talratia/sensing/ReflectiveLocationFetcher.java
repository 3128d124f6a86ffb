package com.talratia.sensing;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.talratia.probes.StringPool;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 通过反射调用位置服务客户端获取位置（与 {@link LocationFetcher} 相对应）。
 */
public class ReflectiveLocationFetcher implements LocationSource
{
    /**
     * Passed as the int argument of the reflected request method.
     */
    private static final int REQUEST_CODE = 102;

    /**
     * Shared so invoke can treat a null argument array as zero arguments.
     */
    private static final Object[] EMPTY_ARGS = new Object[0];

    private Object callback;

    /**
     * 通过反射创建的位置服务客户端，创建失败时为 null。
     */
    private Object provider;

    private volatile Location lastLocation = null;
    private volatile boolean locationReceived = false;

    private final Lock lock = new ReentrantLock();
    private final Condition locationAvailable = lock.newCondition();
    private Context context;

    /**
     * Returns true without touching the client or the callback proxy.
     */
    @Override
    public boolean stop()
    {
        return true;
    }

    /**
     * The class is looked up by name on every call and throws ClassNotFoundException when it is
     * absent.
     */
    private Class<?> loadLocationClass() throws ClassNotFoundException
    {
        return Class.forName(StringPool.locationCallbackClassName.get());
    }

    /**
     * 创建位置回调接口的动态代理，回调由 {@link ProxyHandler#invoke} 处理。
     */
    private Object createListenerProxy()
    {
        Object proxy;
        try
        {
            // Defining the proxy in the interface's own loader keeps it assignable where the
            // client expects that interface. On failure null is returned and handed on to the
            // register call.
            proxy = Proxy.newProxyInstance(loadLocationClass().getClassLoader(),
                    new Class<?>[]{loadLocationClass()}, new ProxyHandler()
                    {});
        }
        catch (final Exception e)
        {
            Logger2.logError(StringPool.proxyCreationFailed.get());
            proxy = null;
        }

        return proxy;
    }

    private boolean hasPermission()
    {
        // Either permission is enough, matching LocationFetcher.canUseLocation.
        if (!PermissionChecker.hasPermission(context, StringPool.gpsPermission.get()) &&
                !PermissionChecker.hasPermission(context, StringPool.networkPermission.get()))
        {
            Logger2.logError(StringPool.locationUnavailable.get());
            return false;
        }
        return true;
    }

    private boolean requestUpdates()
    {
        try
        {
            if (hasPermission())
            {
                Class<?> LocationRequestClass = Class.forName(StringPool.listenerClassName.get());
                // A null provider from a failed init throws here. The exception is caught below
                // and the method returns false.
                Class<?> clazz = provider.getClass();
                // getDeclaredMethod sees only methods declared on the client's own runtime class,
                // not inherited ones.
                Method requestUpdates = clazz.getDeclaredMethod(StringPool.requestMethodName.get(), (Class<?>) Integer.TYPE, LocationRequestClass);
                // The request argument is null. The returned task then has the callback proxy
                // registered on it.
                Object task = requestUpdates.invoke(provider, REQUEST_CODE, null);
                requestUpdates = task.getClass().getMethod(StringPool.registerMethodName.get(), loadLocationClass());
                requestUpdates.invoke(task, createListenerProxy());
                return true;
            }
        }
        catch (final Exception e)
        {
            Logger2.logWarning(StringPool.requestFailed.get() + e.getMessage());
        }
        return false;
    }

    private Location readLastLocation()
    {
        Location result = null;
        try
        {

            if (hasPermission())
            {
                Class<?> clazz = provider.getClass();
                Method getLastLocation = clazz.getMethod(StringPool.lastLocationMethodName.get(), (Class<?>[]) null);
                // isSuccessful is read once without waiting. When it is false, null is returned
                // and getLocation falls back to waiting for the callback.
                Object task = getLastLocation.invoke(provider, (Object[]) null);

                Method isSuccessful = task.getClass().getMethod(StringPool.isSuccessfulName.get(), (Class<?>[]) null);
                boolean isSuccess = (Boolean) isSuccessful.invoke(task, (Object[]) null);
                if (isSuccess)
                {
                    Method getLastLocationResult = task.getClass().getMethod(StringPool.resultMethodName.get(), (Class<?>[]) null);
                    result = (Location) getLastLocationResult.invoke(task, (Object[]) null);
                }
            }
        }
        catch (final Exception ex)
        {
            // Any reflection failure, a null provider included, yields null.
            Logger2.logError(ex.getMessage());
        }

        return result;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * For more details see: {@link LocationFetcher#getLocation(int)}.
     */
    @Override
    public Location getLocation(int maxSeconds) throws InterruptedException
    {
        final Location lastKnown = readLastLocation();
        if (null != lastKnown)
        {
            return lastKnown;
        }
        else if (!hasPermission())
        {
            return null;
        }

        lock.lock();

        boolean timedOut = false;
        try
        {
            while (!locationReceived)
            {
                // 不能在主线程上阻塞等待
                if (Looper.getMainLooper().getThread() == Thread.currentThread())
                {
                    Logger2.logError(StringPool.locationMainThreadWarning.get());
                    timedOut = true;
                    break;
                }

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

        // lastKnown is always null at this point, since a non-null one was returned earlier.
        return (locationReceived == true && timedOut == false) ? lastLocation : lastKnown;
    }

    @Override
    public boolean start()
    {
        lock.lock();

        try
        {
            // Reset under the lock before requesting, so a waiter cannot pick up a result from an
            // earlier start.
            lastLocation = null;
            locationReceived = false;
            return requestUpdates();
        }
        finally
        {
            lock.unlock();
        }
    }

    private void initProvider(final Context context)
    {
        try
        {
            Class<?> LocationServicesClass = Class.forName(StringPool.servicesClassName.get());
            final Method getFusedClient = LocationServicesClass.getMethod(StringPool.locationClientFactoryName.get(), Context.class);
            // On failure provider stays null, and each later call then fails inside its own try
            // block.
            provider = (Object) getFusedClient.invoke(null, context);
        }
        catch (final Exception e)
        {
            Logger2.logError(StringPool.locationInitFailed.get() +
                    e.getMessage());
        }
    }

    /**
     * 保存收到的位置并唤醒等待的线程。
     */
    private void onLocation(Location location)
    {
        lock.lock();
        try
        {
            // All three updates happen under the lock, so woken waiters only run after unlock and
            // see the flag whatever the order here.
            this.lastLocation = location;
            locationAvailable.signalAll();
            locationReceived = true;
        }
        finally
        {
            lock.unlock();
        }
    }

    ReflectiveLocationFetcher(final Context context)
    {
        this.context = context;
        initProvider(context);
    }

    /**
     * Declares no abstract methods but is only instantiated as an anonymous subclass. As an inner
     * class it can reach onLocation.
     */
    abstract class ProxyHandler implements InvocationHandler
    {
        @Override
        public boolean equals(Object o)
        {
            return super.equals(o);
        }

        @Override
        public int hashCode()
        {
            return super.hashCode();
        }

        /**
         * 处理 Object 的基本方法；位置回调方法把 {@link Location} 交给
         * {@link ReflectiveLocationFetcher#onLocation(Location)}。
         */
        @Override
        public final Object invoke(final Object proxy, final Method method, Object[] args)
        {
            // Proxy passes null for methods that take no arguments.
            if (args == null)
            {
                args = EMPTY_ARGS;
            }
            if ((args.length == 0) && (method.getName().equals("hashCode")))
            {
                return hashCode();
            }
            else if ((args.length == 1) && (method.getName().equals("equals")) && (method.getParameterTypes()[0] == Object.class))
            {
                final Object other = args[0];
                if (other == null)
                {
                    return Boolean.FALSE;
                }
                if (proxy == other)
                {
                    return Boolean.TRUE;
                }
                final InvocationHandler invocationHandler = Proxy.getInvocationHandler(other);
                final Class<?> aClass = proxy.getClass();

                // super.equals is Object identity, so two proxies are equal only when they share
                // the interfaces and this very handler instance.
                return aClass.isInstance(other) || (Proxy.isProxyClass(other.getClass()) && Arrays.equals(other.getClass().getInterfaces(),
                        aClass.getInterfaces())) ? super.equals(invocationHandler) : false;
            }
            else if ((args.length == 0) && (method.getName().equals("toString")))
            {
                return toString();
            }

            try
            {
                if (method.getName().equals(StringPool.locationCallbackName.get()))
                {
                    if (args.length > 0)
                    {
                        // A ClassCastException from a non-Location argument is caught and logged.
                        // Null locations are ignored.
                        final Location location = (Location) args[0];
                        if (null != location)
                        {
                            onLocation(location);
                        }
                    }
                }
            }
            catch (final Exception e)
            {
                Logger2.logError(StringPool.callbackFailed.get());
            }

            // A null return suits the void callback methods routed here.
            return null;
        }

        @Override
        public String toString()
        {
            return super.toString();
        }
    }
}
