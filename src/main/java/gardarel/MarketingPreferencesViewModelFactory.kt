/*
 * Creates a MarketingPreferencesViewModel whatever modelClass is requested. It first wires a
 * network data source, given the API service from a new ApiServiceHolder, into the repository that
 * the view model uses.
 */
package gardarel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.marketing2.MarketingPrefNetworkDataSource
import app.marketing2.MarketingPrefRepository

class MarketingPreferencesViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dataSource = MarketingPrefNetworkDataSource(
            context = context,
            apiService = ApiServiceHolder().getApiService()
        )
        val repository = MarketingPrefRepository(
            dataSource = dataSource
        )
        // The unchecked cast only holds when the caller asked for MarketingPreferencesViewModel or
        // a supertype of it.
        return MarketingPreferencesViewModel(
            context = context,
            marketingPreferencesRepository = repository
        ) as T
    }
}
