package app.di2;

import android.content.Context;

import app.common.StringResolver;
import yp.Factory;
import yp.Preconditions;

public final class ContextFactoryProvider implements Factory {
    /**
     * Passes context through unchanged; the module decides what is returned.
     */
    public static StringResolver provide(AppModule module, Context context) {
        return Preconditions.c(module.provideNetworkService(context));
    }
}
