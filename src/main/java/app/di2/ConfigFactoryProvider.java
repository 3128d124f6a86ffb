package app.di2;

import android.content.Context;

import app.authutil.CryptoStore;
import yp.Factory;
import yp.Preconditions;

public final class ConfigFactoryProvider implements Factory {
    /**
     * Each call invokes module.provideLogger(context); nothing is cached in this class.
     */
    public static CryptoStore provide(AppModule module, Context context) {
        return Preconditions.c(module.provideLogger(context));
    }
}
