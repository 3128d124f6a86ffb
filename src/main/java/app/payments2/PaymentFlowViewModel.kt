/*
 * Holds the state that the payment screens pass from one step to the next. It has no logic: each
 * screen sets and reads these fields directly. Being a ViewModel, it keeps them across
 * configuration changes.
 */
package app.payments2

import androidx.lifecycle.ViewModel
import app.payment.edit.PaymentConfirmEditState
import app.payment.edit.PaymentEditField
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.cooprest.models.response.BeneficiariesDataResModel
import com.meldenia.cooprest.models.response.CreatePaymentRequest
import com.meldenia.cooprest.models.response.CustomerAccount
import com.meldenia.cooprest.models.response.DirectDebitsResModel
import com.meldenia.cooprest.models.response.ScheduledPaymentsResModel
import com.meldenia.cooprest.models.response.StandingOrdersResModel

class PaymentFlowViewModel : ViewModel() {
    /**
     * The nullable fields stay null until a screen fills them, so readers must handle null. The
     * response models, list and reference start empty instead.
     */
    var account: AccountModel? = null
    var customerAccounts: List<CustomerAccount>? = null
    var payeeReference: String? = null
    var fromAccount: AccountModel? = null
    var createPaymentRequest: CreatePaymentRequest? = null
    var payee: PayeeModel? = null
    var authorised: Boolean = false
    var status = PaymentConfirmEditState(false, PaymentEditField.NONE)
    var directDebits = DirectDebitsResModel()
    var standingOrders = StandingOrdersResModel()
    var scheduledPayments = ScheduledPaymentsResModel()
    var beneficiaries = listOf<BeneficiariesDataResModel>()
    var reference = ""
    /** The amount typed on the existing payee's details screen, read back when that screen is edited again. */
    var amount: String? = null
}
