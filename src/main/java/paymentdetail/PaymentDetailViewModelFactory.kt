package paymentdetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository
import app.viewmodel.PaymentDetailViewModel

/** Builds the existing payee's payment-details view model over the domestic payment repository. */
class PaymentDetailViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repo = CreateDomesticPaymentRepository(CreateDomesticPaymentNetworkDataSource(context, ApiServiceHolder().apiService))
        return PaymentDetailViewModel(context, repo) as T
    }
}
