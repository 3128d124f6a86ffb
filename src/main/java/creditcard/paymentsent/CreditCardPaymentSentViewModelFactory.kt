/*
 * Builds CreditCardPaymentSentViewModel with its dependency chain: a network account data source
 * over a new BankingRequestService, wrapped in an AccountRepository.
 */
package creditcard.paymentsent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.AccountNetworkDataSource
import app.network2.BankingRequestService
import repository.AccountRepository

class CreditCardPaymentSentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val accountNetworkDataSource = AccountNetworkDataSource(
            context,
            BankingRequestService()
        )
        val accountsRepository = AccountRepository(context, accountNetworkDataSource)

        // The cast is unchecked: this view model is returned whatever modelClass is requested.
        return CreditCardPaymentSentViewModel(context, accountsRepository) as T
    }
}
