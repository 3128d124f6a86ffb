/*
 * Builds the credit card payment details view model, creating its network data source and
 * repository from the given context on each create call and casting the result to the type asked
 * for.
 */
package app.creditcard.details

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository

class CreditCardPaymentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new data source and repository are made on every create call, and none is shared
        // between view models.
        val dataSource = CreateDomesticPaymentNetworkDataSource(context,ApiServiceHolder().apiService)
        val repo = CreateDomesticPaymentRepository(dataSource)
        return CreditCardPaymentDetailsViewModel(context,repo) as T
    }
}
