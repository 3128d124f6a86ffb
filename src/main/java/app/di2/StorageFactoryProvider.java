/*
 * Returns module.provideSharedPreferences(context) as SessionPreferences, throwing
 * NullPointerException when the module returns null.
 */
package app.di2;

import android.content.Context;

import app.common.SessionPreferences;
import dagger.internal.Preconditions;

public final class StorageFactoryProvider {
    public static SessionPreferences provide(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
    }
}
