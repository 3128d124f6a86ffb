package app.di3;

/**
 * Factory that always returns the same instance.
 */
public final class InstanceFactory<T> implements Factory<T> {

  private static final InstanceFactory<Object> NULL_FACTORY = new InstanceFactory(null);

  /**
   * of rejects null, so every factory it returns supplies a non-null value.
   */
  private final T instance;

  private InstanceFactory(T instance) {
    this.instance = instance;
  }

  /** Returns a factory that always supplies {@code instance}. */
  public static <T> Factory<T> of(T instance) {
    // A null instance throws NullPointerException with this message.
    return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  @Override
  public T get() {
    return instance;
  }

}
