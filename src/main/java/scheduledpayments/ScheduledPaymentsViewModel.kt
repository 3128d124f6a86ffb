/*
 * Backs the scheduled payments screen. It holds the loading and error LiveData that
 * LoadingErrorState requires, a replaceable list of ScheduledPaymentsModel, and a toolbar title
 * translated once from the Context at construction.
 */
package scheduledpayments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import state.LoadingErrorState
import app.format.Translator
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel

class ScheduledPaymentsViewModel(context: Context) : ViewModel(), LoadingErrorState, Translator {
    private val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Loading is exposed only as read-only LiveData, while displayError keeps the MutableLiveData
     * type of its backing field.
     */
    override val isLoading: LiveData<Boolean> = mutableLoading
    private val mutableDisplayError = MutableLiveData<CoopError>()
    override val displayError: MutableLiveData<CoopError> = mutableDisplayError
    var scheduledPayments = ArrayList<ScheduledPaymentsModel>()
    val toolbarTitle = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.text",context)
}
