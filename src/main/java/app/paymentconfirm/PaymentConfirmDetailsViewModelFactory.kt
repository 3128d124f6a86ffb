/*
 * Creates the payment confirmation ViewModel with its dependency chain: an API service, a network
 * data source built from that service and the context, and a repository wrapping that source.
 */
package app.paymentconfirm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository

class PaymentConfirmDetailsViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Builds a new chain on every call and returns PaymentConfirmDetailsViewModel whatever
     * modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = ApiServiceHolder().getApiService()
        val networkDataSource = CreateDomesticPaymentNetworkDataSource(context, service)
        val repository = CreateDomesticPaymentRepository(networkDataSource)
        @Suppress("UNCHECKED_CAST")
        return PaymentConfirmDetailsViewModel(context, repository) as T
    }
}
