/*
 * Builds an OpenBankingApi Retrofit service on first request and returns that same instance on
 * every later call to this holder.
 */
package app.di

import app.api.ApiServiceBuilder
import app.common.AppConfig

class ServiceHolder  {

    /**
     * The base URL is read from AppConfig when the service is first built, not when the holder is
     * constructed.
     */
    private val lazyService = lazy {
        ApiServiceBuilder(AppConfig.getInstance().oryAdminBaseUrl)
            .createRetrofit()
            .create(OpenBankingApi::class.java)
    }

    fun getService(): OpenBankingApi = lazyService.value
}
