/*
 * Builds a JalneVexReasonDetailsViewModel, giving it a repository over a network data source that
 * uses the service from ApiServiceHolder.
 */
package app.torleria

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository

class JalneVexReasonDetailsViewModelFactory(
    private val context: Context,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val paymentDataSource = CreateDomesticPaymentNetworkDataSource(
            context, ApiServiceHolder().getApiService()
        )
        val paymentRepository = CreateDomesticPaymentRepository(paymentDataSource)
        // Ignores modelClass and always returns this one view model, cast unchecked to T.
        return JalneVexReasonDetailsViewModel(
            context,
            paymentRepository
        ) as T
    }
}
