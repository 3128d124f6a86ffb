package app.di.modules;

import app.api.ApiServiceHolder;
import app.api.RmbApi;

/**
 * Provides the application's RmbApi, built on the environment's base URL.
 */
public final class RmbApiProvider {
    public static RmbApi provideRmbApi() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(new ApiServiceHolder().getApiService());
    }
}
