/*
 * Lets a ViewModelProvider build a PayAndTransferViewModel from a context and four repositories,
 * all set once in the constructor.
 */
package app.payments.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.DirectDebitsRepository
import repository.ListOfBeneficiariesRepository
import repository.ScheduledPaymentsRepository
import repository.StandingOrdersRepository

class PayAndTransferViewModelFactory(
    private val context: Context,
    private val directDebitsRepository: DirectDebitsRepository,
    private val standingOrdersRepository: StandingOrdersRepository,
    private val schedulePaymentsRepository: ScheduledPaymentsRepository,
    private val beneficiariesRepository: ListOfBeneficiariesRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Each call returns a new PayAndTransferViewModel whatever modelClass asks for. Because of
     * erasure the cast to T is unchecked, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PayAndTransferViewModel(
            context,
            directDebitsRepository,
            standingOrdersRepository,
            schedulePaymentsRepository,
            beneficiariesRepository
        ) as T
    }
}
