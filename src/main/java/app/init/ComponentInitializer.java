package app.init;

import android.content.Context;

import java.util.List;

/**
 * T is what initialize returns; dependencies() names initializer classes, not instances.
 */
public interface ComponentInitializer<T> {
    /**
     * Initialize this library component and return it as a result instance.
     *
     * @param context Application context.
     * @return An instance of T.
     */
    T initialize(Context context);

    /**
     * Define declared dependencies to this Initializer.
     *
     * @return List of ComponentInitializer classes this one depends on.
     */
    List<Class<? extends ComponentInitializer<?>>> dependencies();
}
