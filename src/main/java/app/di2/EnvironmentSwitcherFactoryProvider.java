/*
 * Builds an EnvironmentSwitcher from a StorageModule for the given context; a null result makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.environment.EnvironmentSwitcher;
import dagger.internal.Preconditions;

public final class EnvironmentSwitcherFactoryProvider {
    public static EnvironmentSwitcher provide(StorageModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideEnvironmentSwitcher(context));
    }
}
