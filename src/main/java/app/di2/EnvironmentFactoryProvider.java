package app.di2;

import android.content.Context;

import app.common.ResourceProvider;
import dagger.internal.Preconditions;

public final class EnvironmentFactoryProvider {
    /**
     * Delegates to module.provideResourceProvider; this class holds no state of its own.
     */
    public static ResourceProvider provide(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideResourceProvider(context));
    }
}
