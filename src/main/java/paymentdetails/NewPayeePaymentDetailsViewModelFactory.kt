/*
 * Supplies NewPayeePaymentDetailsViewModel with the given Context; create ignores modelClass and
 * always builds that view model.
 */
package paymentdetails

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewPayeePaymentDetailsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewPayeePaymentDetailsViewModel(context) as T
    }
}
