package app.di2;

import app.common.FeatureToggle;
import yp.Factory;
import yp.Preconditions;

public final class AppFactoryProvider implements Factory {
    /**
     * Static entry point; the instance comes solely from module.provideApiService().
     */
    public static FeatureToggle provide(AppModule module) {
        return Preconditions.c(module.provideApiService());
    }
}
