/*
 * Builds the add-payee view model for a ViewModelProvider. It wires a network data source and a
 * repository from the given context and an API service taken from a new ApiServiceHolder.
 */
package app.dashboard.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.telvotro.TelvoTroNetworkDataSource
import app.telvotro.TelvoTroRepository

class AddPayeeDetailsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService = TelvoTroNetworkDataSource(context, ApiServiceHolder().getApiService())
        val ratingRepo = TelvoTroRepository(apiService)
        // Each create call builds a fresh data source and repository.
        return AddPayeeDetailsViewModel(context, ratingRepo) as T
    }
}
