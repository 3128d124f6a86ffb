package app.di2;

import android.content.Context;

import app.common.ResourceProvider;
import yp.Factory;
import yp.Preconditions;

public final class EnvironmentFactoryProvider implements Factory {
    /**
     * Delegates to module.provideDataSource; this class holds no state of its own.
     */
    public static ResourceProvider provide(AppModule module, Context context) {
        return Preconditions.c(module.provideDataSource(context));
    }
}
