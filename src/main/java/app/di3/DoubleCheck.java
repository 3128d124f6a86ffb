/*
 * Wraps a provider so its first result is computed once and returned by every later get(), using
 * double-checked locking: a volatile read on the fast path, then a recheck under the lock before
 * the delegate runs. The delegate is dropped after use, and provider() returns an existing
 * DoubleCheck as is.
 */
package app.di3;

import javax.inject.Provider;

/**
 * Caches the first value returned by the delegate and rejects reentrant calls
 * that return a different result.
 */
public final class DoubleCheck<T> implements Provider<T> {

  /**
   * Sentinel distinct from any result, so a null from the delegate is still cached.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> delegate;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(Provider<T> delegate) {
    this.delegate = delegate;
  }

  public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
    Preconditions.checkInstance(delegate);
    if (delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheck<>(delegate);
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // Rereads instance: a recursive get() made by delegate.get() on this thread re-enters
          // the lock and may already have stored a value, and a different object then throws.
          instance = reentrantCheck(instance, result);
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  private static Object reentrantCheck(Object currentInstance, Object newInstance) {
    if (currentInstance == UNINITIALIZED) {
      return newInstance;
    }
    if (currentInstance != newInstance) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
          + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }
    return newInstance;
  }
}
