package com.talratia.sensing;

import android.content.Context;
import android.os.Looper;

import com.talratia.probes.StringPool;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 通过反射向服务客户端请求一次结果，并等待回调返回的结果对象。
 */
public class ReflectiveSensorProvider
{

    /**
     * 20000 ms, or 20 s, passed to the request builder's long constructor.
     */
    private static final long TIMEOUT_MS = 20000;

    private static final Object[] EMPTY_ARGS = new Object[0];

    /**
     * 通过反射创建的客户端，创建失败时为 null。
     */
    private Object provider;

    /**
     * 回调接口的动态代理。
     *
     * @see #getListenerProxy()
     */
    private Object proxy;

    /**
     * 回调收到的结果对象。
     */
    private volatile Object result = null;

    /**
     * 是否已经收到结果。
     */
    private volatile boolean ready = false;

    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();

    private Context context;

    /**
     * 通过反射构建请求对象，失败时返回 null。
     */
    private Object createRequest()
    {
        // Returns null on any failure. The null request is still handed to the request call.
        Object request = null;
        try
        {
            Class<?> requestBuilderClazz = Class.forName(StringPool.requestBuilderClassName.get());

            Method buildMethod;
            Object requestbuilder;

            Constructor<?> constructor = requestBuilderClazz.getConstructor(Long.TYPE);
            requestbuilder = constructor.newInstance(TIMEOUT_MS);

            // getDeclaredMethod looks only at the builder's own runtime class.
            buildMethod = requestbuilder.getClass().getDeclaredMethod(StringPool.buildMethodName.get(), (Class<?>[]) null);
            request = buildMethod.invoke(requestbuilder, (Object[]) null);

        }
        catch (final Exception e)
        {
        }
        return request;
    }

    private Class<?> loadListenerClass() throws ClassNotFoundException
    {
        return Class.forName(StringPool.sensorCallbackClassName.get());
    }

    private Class<?> loadRequestClass() throws ClassNotFoundException
    {
        return Class.forName(StringPool.requestClassName.get());
    }

    /**
     * 等待结果，最多等待 {@code maxSeconds} 毫秒（至少 1 毫秒）；在主线程上、超时或被中断时返回 null。
     */
    private Object awaitResult(int maxSeconds)
    {
        if (provider == null)
        {
            return null;
        }
        lock.lock();

        boolean timedOut = false;
        try
        {
            while (!ready)
            {
                // 不能在主线程上阻塞等待
                if (Looper.getMainLooper().getThread() == Thread.currentThread())
                {
                    Logger2.logError(StringPool.sensorMainThreadWarning.get());
                    timedOut = true;
                    break;
                }
                // A zero or negative maxSeconds becomes 1 ms; -5 waits 1 ms.
                if (!condition.await(maxSeconds > 0 ? maxSeconds : 1, TimeUnit.MILLISECONDS))
                {
                    Logger2.logError(StringPool.waitTimeout.get());
                    timedOut = true;
                    break;
                }
            }
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag so callers can still see it, and the method returns
            // null.
            Thread.currentThread().interrupt();
            timedOut = true;
        }
        finally
        {
            lock.unlock();
        }


        return ready && timedOut == false ? result : null;
    }

    private void initProvider(final Context context)
    {
        try
        {
            Class<?> SensorServicesClass = Class.forName(StringPool.servicesClassName.get());
            final Method getFusedClient = SensorServicesClass.getMethod(StringPool.sensorClientFactoryName.get(), Context.class);
            // This reads this.context, not the parameter, so the constructor has to set the field
            // before calling initProvider.
            provider = (Object) getFusedClient.invoke(null, this.context);

        }
        catch (final Exception e)
        {
            Logger2.logError(StringPool.sensorInitFailed.get() +
                    e.getMessage());
        }
    }

    /**
     * 返回结果中的单个 float 值的字符串形式；没有结果时返回空字符串。
     */
    public String getValue(int maxSeconds)
    {
        try
        {
            Object res = awaitResult(maxSeconds);
            if (res != null)
            {
                Method getValueMethod = res.getClass().getDeclaredMethod(StringPool.valueMethodName.get(), (Class<?>[]) null);
                Object value = getValueMethod.invoke(res, (Object[]) null);
                // The value must be a Float, or the cast fails and "" is returned. For example,
                // 3.5f becomes "3.5".
                return Float.toString((Float) value);
            }
        }
        catch (final Exception e)
        {
            // A failure returns the same "" as a missing result, so callers cannot tell the two
            // apart.
            return "";
        }

        return "";
    }

    /**
     * 返回结果中的 float 数组，以分号分隔；没有结果时返回空字符串。
     */
    public String getValues(int maxSeconds)
    {
        try
        {
            Object res = awaitResult(maxSeconds);
            if (res != null)
            {
                Method getValueMethod = res.getClass().getDeclaredMethod(StringPool.valuesMethodName.get(), (Class<?>[]) null);
                // For example, {1.0f, 2.5f} gives "1.0;2.5", and an empty array gives "".
                float[] values = (float[]) getValueMethod.invoke(res, (Object[]) null);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < values.length; i++)
                {
                    builder.append(values[i]);
                    if (i < values.length - 1)
                    {
                        builder.append(";");
                    }
                }

                return builder.toString();
            }
        }
        catch (final Exception e)
        {
            return "";
        }
        return "";
    }

    abstract class ProxyCallbackHandler implements InvocationHandler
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
         * 处理 Object 的基本方法；结果回调方法把结果交给 {@link #onResult(Object)}。
         */
        @Override
        public final Object invoke(final Object proxy, final Method method, Object[] args)
        {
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

                return aClass.isInstance(other) || (Proxy.isProxyClass(other.getClass()) && Arrays.equals(other.getClass().getInterfaces(),
                        aClass.getInterfaces())) ? super.equals(invocationHandler) : false;
            }
            else if ((args.length == 0) && (method.getName().equals("toString")))
            {
                return toString();
            }

            try
            {
                if (method.getName().equals(StringPool.resultCallbackName.get())
                        && (args.length > 0))
                {
                    final Object result = args[0];
                    if (result != null)
                    {
                        onResult(result);
                    }
                }
            }
            catch (final Exception e)
            {

            }
            return null;
        }

        @Override
        public String toString()
        {
            return super.toString();
        }
    }

    /**
     * 返回回调接口的代理，首次调用时创建。
     */
    private Object getListenerProxy()
    {
        // Cached so request and removal pass the same proxy instance, since a listener is matched
        // by the object that was registered.
        if (null != proxy)
        {
            return proxy;
        }

        try
        {
            proxy = Proxy.newProxyInstance(loadListenerClass().getClassLoader(),
                    new Class<?>[]{loadListenerClass()}, new ProxyCallbackHandler()
                    {});
        }
        catch (Exception e)
        {

        }

        return proxy;
    }

    /**
     * 通过反射发起请求，回调在单线程执行器上执行。
     */
    private boolean requestUpdates()
    {
        try
        {

            // A new single-thread executor is made for each request. Callbacks run on its thread,
            // not the main thread, so awaitResult can block the caller meanwhile.
            ExecutorService executorService = Executors.newSingleThreadExecutor();

            Class<?> clazz = provider.getClass();

            Method requestUpdates = clazz.getMethod(StringPool.requestUpdatesName
                   .get(), loadRequestClass(), Executor.class, loadListenerClass());
            requestUpdates.invoke(provider, createRequest(), executorService, getListenerProxy());

            return true;
        }
        catch (Exception e)
        {

        }
        return false;
    }


    /**
     * 通过反射移除回调代理。
     */
    private boolean removeListener()
    {
        try
        {
            Class<?> clazz = provider.getClass();

            Method requestUpdates = clazz.getMethod(StringPool.removeUpdatesName
                   .get(), loadListenerClass());
            requestUpdates.invoke(provider, getListenerProxy());

            return true;
        }
        catch (Exception e)
        {

        }
        return false;
    }


    /**
     * 保存结果、移除回调并唤醒等待的线程。
     */
    private void onResult(Object value)
    {
        lock.lock();

        try
        {
            // The listener is removed before the result is stored, all under the lock, so further
            // callbacks stop once the first result is taken.
            removeListener();
            result = value;
            ready = true;
            condition.signalAll();
        }
        finally
        {
            lock.unlock();
        }
    }

    public boolean start()
    {
        // Without a client there is nothing to request, so start reports false while stop reports
        // true.
        if (provider == null)
        {
            return false;
        }
        lock.lock();

        try
        {
            // Cleared before requesting so awaitResult cannot return a result from an earlier
            // start.
            result = null;
            ready = false;
            return requestUpdates();
        }
        finally
        {
            lock.unlock();
        }
    }

    public boolean stop()
    {
        if (provider == null)
        {
            return true;
        }
        lock.lock();
        try
        {
            return removeListener();
        }
        finally
        {
            lock.unlock();
        }
    }

    ReflectiveSensorProvider(final Context context)
    {
        // Must precede initProvider, which reads the context field.
        this.context = context;
        initProvider(context);
    }
}
