/*
 * Holds payment-flow values in one view model so screens that share it can read and write the same
 * payee, amount, date, reference, response and edit state. It has no methods, so its fields change
 * only through direct assignment.
 */
package app.quavetro

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.payment.edit.PaymentConfirmEditState
import app.payment.edit.PaymentEditField
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.CustomerAccount
import com.meldenia.cooprest.models.response.DataResModel
import com.meldenia.cooprest.models.response.MetaResModel

class QuaveTroSharedViewModel : ViewModel() {
    var payeeName: String? = null
    var amountText: String? = null
    var dateText: String? = null
    var accountLabel: String? = null
    var referenceText: String? = null
    var errorText: String? = null

    var subtitle: String? = null
    var header: String? = null
    var footer: String? = null
    var metadata: MetaResModel? = null
    var data: DataResModel? = null


    var paymentId: String? = null
    var message: String? = null


    var savedState: Bundle? = null

    /**
     * Starts with no edit in progress and NONE as the edited field.
     */
    var state: PaymentConfirmEditState = PaymentConfirmEditState(
        isEditCallback = false,
        paymentConfirmEditType = PaymentEditField.NONE
    )

    var loading:Boolean? = false

    var enabled: Boolean = true

    /**
     * Defaults to an empty AccountModel rather than null.
     */
    var selectedAccount: AccountModel = AccountModel()

    var accounts: List<CustomerAccount>? = emptyList()


}
