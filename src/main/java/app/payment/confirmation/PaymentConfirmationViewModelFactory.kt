/*
 * Builds PaymentConfirmationViewModel with a new dependency chain for each call. An
 * AccountNetworkDataSource over a fresh BankingRequestService is wrapped in an AccountRepository,
 * and all of them share the given context.
 */
package app.payment.confirmation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.AccountNetworkDataSource
import app.network2.BankingRequestService
import repository.AccountRepository

class PaymentConfirmationViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val accountNetworkDataSource = AccountNetworkDataSource(context, BankingRequestService())
        val repository = AccountRepository(context, accountNetworkDataSource)

        // modelClass is never checked, so this cast holds only when the requested class is
        // PaymentConfirmationViewModel or one of its supertypes.
        @Suppress("UNCHECKED_CAST")
        return PaymentConfirmationViewModel(context, repository) as T
    }
}
