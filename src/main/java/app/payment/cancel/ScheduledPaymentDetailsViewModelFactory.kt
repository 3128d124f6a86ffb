/*
 * Supplies ViewModelProvider with a ScheduledPaymentDetailsViewModel built from a context and
 * three cancellation repositories held by the factory.
 */
package app.payment.cancel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.CancelDirectDebitRepository
import repository.CancelScheduledPaymentRepository
import repository.CancelStandingOrderRepository

class ScheduledPaymentDetailsViewModelFactory(
    private val context: Context,
    private val cancelDirectDebitRepository: CancelDirectDebitRepository,
    private val cancelStandingOrderRepository: CancelStandingOrderRepository,
    private val cancelSheduledPaymentRepository: CancelScheduledPaymentRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and builds a new ScheduledPaymentDetailsViewModel on each call; the
     * unchecked cast means callers must ask for that class, or a mismatch fails where the result
     * is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ScheduledPaymentDetailsViewModel(
            context,
            cancelDirectDebitRepository,
            cancelStandingOrderRepository,
            cancelSheduledPaymentRepository
        ) as T
    }
}
