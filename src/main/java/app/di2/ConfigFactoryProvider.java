package app.di2;

import android.content.Context;

import app.authutil.CryptoStore;
import dagger.internal.Preconditions;

public final class ConfigFactoryProvider {
    /**
     * Each call invokes module.provideCryptoStore(context); nothing is cached in this class.
     */
    public static CryptoStore provide(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideCryptoStore(context));
    }
}
