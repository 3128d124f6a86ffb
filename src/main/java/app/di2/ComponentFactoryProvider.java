package app.di2;

import android.content.Context;

import app.environment.EnvironmentSwitcher;
import yp.Factory;
import yp.Preconditions;

public final class ComponentFactoryProvider implements Factory {
    /**
     * Takes a StorageModule, unlike the other providers here, which take AppModule.
     */
    public static EnvironmentSwitcher provide(StorageModule module, Context context) {
        return Preconditions.c(module.provideStorage(context));
    }
}
