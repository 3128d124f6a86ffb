package app.cydavo

import android.content.Context

/**
 * Provides a factory for CydaVoViewModel
 */
object CydaVoFactoryProvider {

    /**
     * Creates a factory for CydaVoViewModel
     */
    fun createFactory(context: Context): CydaVoViewModelFactory {
        // Each call makes a new factory, but all factories share one cache, so they return the
        // same view model.
        return CydaVoViewModelFactory(context)
    }
}
