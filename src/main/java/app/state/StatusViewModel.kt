/*
 * Holds a mutable payment confirm-edit state that starts with no edit callback and the field set
 * to NONE, while events are never stored.
 */
package app.state

import androidx.lifecycle.ViewModel
import app.common.Event
import app.payment.edit.PaymentConfirmEditState
import app.payment.edit.PaymentEditField

class StatusViewModel : ViewModel() {
    var state: PaymentConfirmEditState = PaymentConfirmEditState(
        isEditCallback = false,
        paymentConfirmEditType = PaymentEditField.NONE
    )

    /**
     * Always null; no event is held.
     */
    val event: Event?
        get() = null

    /**
     * The body is empty, so the passed event is discarded and the event getter still returns null.
     */
    fun setEvent(event: Event?) {

    }
}
