/*
 * Hands a ViewModelProvider a PaymentCancelledViewModel built from the Context and the three
 * payment repositories passed to this factory, so each view model it creates shares those objects.
 */
package app.payment.cancelled

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.DirectDebitsRepository
import repository.ScheduledPaymentsRepository
import repository.StandingOrdersRepository

class PaymentCancelledViewModelFactory(
    private val context: Context,
    private val directDebitsRepository: DirectDebitsRepository,
    private val standingOrdersRepository: StandingOrdersRepository,
    private val schedulePaymentsRepository: ScheduledPaymentsRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, so whatever class is requested, a PaymentCancelledViewModel comes
     * back, cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return PaymentCancelledViewModel(
            context = context,
            directDebitsRepository = directDebitsRepository,
            standingOrdersRepository = standingOrdersRepository,
            schedulePaymentsRepository = schedulePaymentsRepository
        ) as T
    }
}
