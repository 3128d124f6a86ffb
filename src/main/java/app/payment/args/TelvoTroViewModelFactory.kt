/*
 * Creates the credit card payment confirmation view model, passing a new API service through a
 * domestic payment network data source into the repository it uses.
 */
package app.payment.args

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository

class TelvoTroViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService = ApiServiceHolder().getApiService()
        val domesticPaymentDataSource = CreateDomesticPaymentNetworkDataSource(context, apiService)
        val domesticPaymentRepository = CreateDomesticPaymentRepository(domesticPaymentDataSource)
        // modelClass is never checked, and every call returns a new
        // CreditCardConfirmPaymentViewModel, so the cast holds only when that type is requested.
        @Suppress("UNCHECKED_CAST")
        return CreditCardConfirmPaymentViewModel(
            context = context,
            createPaymentRepository = domesticPaymentRepository
        ) as T
    }
}
