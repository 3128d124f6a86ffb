/*
 * Creates the settings view model by wiring a new API service into the network data source and
 * then the repository on every create call. modelClass is ignored and the result is cast unchecked
 * to T, so this view model is returned whatever class is requested.
 */
package app.settings.preferences

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.marketing.MarketingPreferencesNetworkDataSource
import app.marketing.MarketingPreferencesRepository

class MySettingsAndDetailsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiServiceHolder = ApiServiceHolder()
        val networkDataSource = MarketingPreferencesNetworkDataSource(context, apiServiceHolder.getApiService())
        val repository = MarketingPreferencesRepository(networkDataSource)
        return MySettingsAndDetailsViewModel(context, repository) as T
    }
}
