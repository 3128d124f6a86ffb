package pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Wraps a SynchronizedPool pool in ResettingPool, which fills empty pulls from a Factory and runs a Resetter on
 * every release.
 */
public final class ObjectPools {
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override // pool.ObjectPools.Resetter
        public void reset(Object obj) {
        }
    };

    private static <T extends Poolable> Pool<T> wrapWithNoOpResetter(Pool<T> pool, Factory<T> factory) {
        return wrapPool(pool, factory, noOpResetter());
    }

    private static <T> Pool<T> wrapPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> noOpResetter() {
        // This unchecked cast holds for any T because the shared no-op resetter never reads its
        // argument.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public static <T extends Poolable> Pool<T> createPool(int i, Factory<T> factory) {
        return wrapWithNoOpResetter(new SynchronizedPool<>(i), factory);
    }

    public static <T> Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    public static <T> Pool<List<T>> createListPool(int i) {
        return wrapPool(new SynchronizedPool<>(i), new Factory<List<T>>() {
            @Override // pool.ObjectPools.Factory
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override // pool.ObjectPools.Resetter
            public void reset(List<T> list) {
                // Cleared on release so a list taken again starts empty, like the fresh lists the
                // factory builds.
                list.clear();
            }
        });
    }

    public interface Poolable {
        StateVerifier getPoolState();
    }

    private static final class ResettingPool<T> implements Pool<T> {
        private final Pool<T> delegate;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override // Pool
        public T acquire() {
            // A null from the delegate means nothing is stored, so a fresh object comes from the
            // factory instead.
            T t = (T) this.delegate.acquire();
            if (t == null) {
                t = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    t.getClass().toString();
                }
            }
            // Fresh and reused Poolable objects both get setRecycled(false) on their pool state before being
            // handed out.
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().setRecycled(false);
            }
            return t;
        }

        @Override // Pool
        public boolean release(T t) {
            // setRecycled(true) is set and the resetter runs before the delegate stores the object, so
            // stored objects are already reset. Non-Poolable objects are reset too, and the
            // delegate's result is returned unchanged.
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().setRecycled(true);
            }
            this.resetter.reset(t);
            return this.delegate.release(t);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }
}
