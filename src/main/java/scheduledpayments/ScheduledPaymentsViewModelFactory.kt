/*
 * Lets ViewModelProvider build ScheduledPaymentsViewModel with a Context. create ignores
 * modelClass and casts the new instance to whatever T is requested.
 */
package scheduledpayments

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScheduledPaymentsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ScheduledPaymentsViewModel(context) as T
    }
}
