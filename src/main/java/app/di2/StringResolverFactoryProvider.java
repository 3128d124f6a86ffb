/*
 * Returns module.provideStringResolver(context) unchanged, with checkNotNullFromProvides throwing
 * NullPointerException when the result is null.
 */
package app.di2;

import android.content.Context;

import app.common.StringResolver;
import dagger.internal.Preconditions;

public final class StringResolverFactoryProvider {
    public static StringResolver provide(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideStringResolver(context));
    }
}
