/*
 * Creates one RmbApi per holder on first access, using the configured environment name as the base
 * URL. Both accessors return that same instance.
 */
package app.api

import app.common.AppConfig

class ApiServiceHolder {
    private val apiServiceLazy: Lazy<RmbApi> = lazy {
        val environmentName = AppConfig.getInstance().environmentName
        ApiServiceBuilder(environmentName).createRetrofit().create(RmbApi::class.java)
    }

    fun getApiService(): RmbApi = apiServiceLazy.value

    val apiService: RmbApi @JvmName("apiServiceValue") get() = getApiService()
}
