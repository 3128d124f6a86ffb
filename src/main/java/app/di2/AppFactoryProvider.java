package app.di2;

import app.common.FeatureToggle;
import dagger.internal.Preconditions;

public final class AppFactoryProvider {
    /**
     * Static entry point; the instance comes solely from module.provideFeatureToggle().
     */
    public static FeatureToggle provide(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFeatureToggle());
    }
}
