package pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import g4.e_2;
import g4.g_2;
import pool.c_2;

/**
 * Wraps a g_2 pool in ResettingPool, which fills empty pulls from a Factory and runs a Resetter on
 * every release.
 */
public final class ObjectPools {
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override // pool.ObjectPools.Resetter
        public void reset(Object obj) {
        }
    };

    private static <T extends Poolable> e_2<T> wrapWithNoOpResetter(e_2<T> pool, Factory<T> factory) {
        return wrapPool(pool, factory, noOpResetter());
    }

    private static <T> e_2<T> wrapPool(e_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> noOpResetter() {
        // This unchecked cast holds for any T because the shared no-op resetter never reads its
        // argument.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public static <T extends Poolable> e_2<T> createPool(int i, Factory<T> factory) {
        return wrapWithNoOpResetter(new g_2<>(i), factory);
    }

    public static <T> e_2<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    public static <T> e_2<List<T>> createListPool(int i) {
        return wrapPool(new g_2<>(i), new Factory<List<T>>() {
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
        c_2 getPoolState();
    }

    private static final class ResettingPool<T> implements e_2<T> {
        private final e_2<T> delegate;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(e_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override // g4.e_2
        public T b() {
            // A null from the delegate means nothing is stored, so a fresh object comes from the
            // factory instead.
            T t = (T) this.delegate.b();
            if (t == null) {
                t = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    t.getClass().toString();
                }
            }
            // Fresh and reused Poolable objects both get b(false) on their pool state before being
            // handed out.
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().b(false);
            }
            return t;
        }

        @Override // g4.e_2
        public boolean a(T t) {
            // b(true) is set and the resetter runs before the delegate stores the object, so
            // stored objects are already reset. Non-Poolable objects are reset too, and the
            // delegate's result is returned unchanged.
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().b(true);
            }
            this.resetter.reset(t);
            return this.delegate.a(t);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }
}
