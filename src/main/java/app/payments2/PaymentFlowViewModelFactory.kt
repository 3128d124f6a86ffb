/*
 * Builds a PaymentFlowViewModel whatever class is requested, so it suits only that view model.
 */
package app.payments2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentFlowViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaymentFlowViewModel() as T
    }
}
