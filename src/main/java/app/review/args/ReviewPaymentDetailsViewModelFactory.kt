/*
 * Builds ReviewPaymentDetailsViewModel with a new network data source and repository for each
 * request, using the context given to the factory.
 */
package app.review.args

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository

class ReviewPaymentDetailsViewModelFactory(private val context: Context) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val createPaymentNetworkDataSource = CreateDomesticPaymentNetworkDataSource(context, ApiServiceHolder().getApiService())
        val createPaymentRepository = CreateDomesticPaymentRepository(createPaymentNetworkDataSource)

        return ReviewPaymentDetailsViewModel(context, createPaymentRepository) as T
    }
}
