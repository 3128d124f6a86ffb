/*
 * Dagger module that creates a new EnvironmentSwitcher from Context for each injection, having no
 * scope.
 */
package app.di2

import android.content.Context
import app.environment.EnvironmentSwitcher
import dagger.Module
import dagger.Provides

@Module
class StorageModule {
    @Provides
    fun provideEnvironmentSwitcher(context: Context): EnvironmentSwitcher {
        return EnvironmentSwitcher(context)
    }
}
