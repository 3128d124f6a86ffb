/*
 * Creates ConfirmMiteTraViewModel with a repository backed by a network data source built from the
 * shared API service.
 */
package app.callback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import ixladex.SubmitMiteTraNetworkDataSource
import ixladex.SubmitMiteTraRepository

class ConfirmMiteTraViewModelFactory(private val context: Context) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds a new data source and repository, so no instance is shared
        // between view models.
        val networkDataSource =
            SubmitMiteTraNetworkDataSource(context, ApiServiceHolder().getApiService())
        val repository = SubmitMiteTraRepository(networkDataSource)
        // modelClass is ignored, so this factory is only for ConfirmMiteTraViewModel.
        @Suppress("UNCHECKED_CAST")
        return ConfirmMiteTraViewModel(context, repository) as T
    }
}
