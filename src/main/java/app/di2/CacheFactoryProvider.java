/*
 * Passes the given SessionPreferences to module.provideConfigRegistry and returns the result,
 * throwing NullPointerException if it is null.
 */
package app.di2;

import app.common.SessionPreferences;
import app.config.ConfigRegistry;
import dagger.internal.Preconditions;

public final class CacheFactoryProvider {
    public static ConfigRegistry provide(AppModule module, SessionPreferences storage) {
        return Preconditions.checkNotNullFromProvides(module.provideConfigRegistry(storage));
    }
}
