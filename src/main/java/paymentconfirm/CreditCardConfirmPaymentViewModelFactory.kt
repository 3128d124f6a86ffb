package paymentconfirm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.payment.args.CreditCardConfirmPaymentViewModel
import app.payment3.CreateDomesticPaymentNetworkDataSource
import app.payment3.CreateDomesticPaymentRepository

/** Builds the credit card confirm screen's view model over the domestic payment repository. */
class CreditCardConfirmPaymentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repo = CreateDomesticPaymentRepository(CreateDomesticPaymentNetworkDataSource(context, ApiServiceHolder().apiService))
        return CreditCardConfirmPaymentViewModel(context, repo) as T
    }
}
