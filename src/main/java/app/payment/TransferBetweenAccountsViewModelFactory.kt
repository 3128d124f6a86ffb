/*
 * Builds a TransferBetweenAccountsViewModel on each create call. It wires a network data source,
 * backed by a new ApiServiceHolder's service, into a repository.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository

class TransferBetweenAccountsViewModelFactory(
    private val appContext: Context
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dataSource = CreateDomesticPaymentNetworkDataSource(appContext, ApiServiceHolder().getApiService())
        val repository = CreateDomesticPaymentRepository(dataSource)
        // modelClass is never checked, so callers must only request
        // TransferBetweenAccountsViewModel for this cast to hold.
        return TransferBetweenAccountsViewModel(appContext, repository) as T
    }
}
