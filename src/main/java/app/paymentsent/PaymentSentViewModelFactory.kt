/*
 * Creates PaymentSentViewModel with an account repository backed by a network data source and a
 * new banking request service. All of these are built from the given context on each create call.
 */
package app.paymentsent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.AccountNetworkDataSource
import app.network2.BankingRequestService
import repository.AccountRepository

class PaymentSentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val accountNetworkDataSource = AccountNetworkDataSource(context, BankingRequestService())
        return PaymentSentViewModel(context, AccountRepository(context, accountNetworkDataSource)) as T
    }
}
