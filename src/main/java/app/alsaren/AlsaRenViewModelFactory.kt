/*
 * Builds AlsaRenViewModel with its dependencies: an API service feeds a network data source, that
 * feeds a repository, and the repository and context go to the view model.
 */
package app.alsaren

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository

class AlsaRenViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always returns AlsaRenViewModel, so it serves only that
     * class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds a new data source and repository, so two view models never share
        // them.
        val networkDataSource = CreateDomesticPaymentNetworkDataSource(context,ApiServiceHolder().getApiService())
        val repository = CreateDomesticPaymentRepository(networkDataSource)
        // The unchecked cast returns the one concrete view model type as T.
        return AlsaRenViewModel(context,repository) as T
    }
}
