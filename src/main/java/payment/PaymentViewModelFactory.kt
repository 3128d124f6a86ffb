/*
 * Creates PaymentViewModel with freshly translated assets from the stored context, whatever class
 * is requested.
 */
package payment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val assets = PreAuthConfirmPaymentAssets(context)
        // modelClass is not checked, so the cast holds only when PaymentViewModel is the class
        // requested.
        @Suppress("UNCHECKED_CAST")
        return PaymentViewModel(assets) as T
    }
}
