/*
 * Builds PaymentSentViewModel with its dependency chain: an AccountNetworkDataSource over a
 * BankingRequestService, wrapped in an AccountRepository.
 */
package payments.sent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.AccountNetworkDataSource
import app.network2.BankingRequestService
import repository.AccountRepository

class PaymentSentViewModelFactory(private val context: Context) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted. Each call creates a fresh data source and repository.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService = AccountNetworkDataSource(context, BankingRequestService())
        val repository = AccountRepository(context, apiService)
        return PaymentSentViewModel(context, repository) as T
    }
}
