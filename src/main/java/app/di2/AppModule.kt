/*
 * Dagger module that binds the app's storage, string, resource, config and feature-toggle
 * dependencies, most of them built from a Context that comes from outside this module. None of its
 * provides methods is scoped, so Dagger calls the method again for each injection.
 */
package app.di2

import android.content.Context
import app.authutil.CryptoStore
import app.authutil.PassnumberManager
import app.authutil.PaymentSessionStore
import app.common.ContextTranslator
import app.common.FeatureToggle
import app.common.FlavorChecker
import app.common.ResourceProvider
import app.common.ResourceTranslator
import app.common.SessionPreferences
import app.common.SharedPrefsHolder
import app.common.StringResolver
import app.config.ConfigRegistry
import dagger.Module
import dagger.Provides

@Module
class AppModule {
    @Provides
    fun provideCryptoStore(context: Context): CryptoStore = CryptoStore(context)

    @Provides
    fun provideStringResolver(context: Context): StringResolver = ResourceTranslator(context)

    @Provides
    fun provideSharedPreferences(context: Context): SessionPreferences = SharedPrefsHolder.Factory.create(context)

    /**
     * Dagger fills the SessionPreferences parameter through provideSharedPreferences above.
     */
    @Provides
    fun provideConfigRegistry(sharedPreferences: SessionPreferences): ConfigRegistry =
        ConfigRegistry(sharedPreferences)

    @Provides
    fun provideResourceProvider(context: Context): ResourceProvider = ContextTranslator(context)


    @Provides
    fun provideFeatureToggle(): FeatureToggle {
        return FlavorChecker()
    }

    /**
     * Returns the object from PassnumberManager.getInstance rather than constructing a new store.
     */
    @Provides
    fun providePaymentSessionStore(context: Context): PaymentSessionStore {
        return PassnumberManager.getInstance(context)
    }

}
