/*
 * Holds the texts for a cancel-payment screen that includes a call-us-for-advice section. Each
 * text is looked up once by its key through translate, using the context given to the constructor.
 * It is stored in a private field, and a matching getter returns it unchanged. The context is a
 * plain constructor parameter, not a property, so the view model does not keep a reference to it
 * after construction.
 */
package app.cancelpayment

import android.content.Context
import androidx.lifecycle.ViewModel
import app.format.Translator

class CancelPaymentViewModel(
    context: Context
) : ViewModel(), Translator {

    /**
     * These lookups run in declaration order while the instance is being built, so each value
     * stays fixed for the lifetime of that instance.
     */
    private val callUsAdviceTitle = translate(
        "i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.title",
        context
    )
    private val callUsAdviceLabelTitle = translate(
        "i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.label.title",
        context
    )
    private val callUsAdviceSubtitle = translate(
        "i18n.common.cancel_payment.call_us_for_advice.label.subtitle",
        context
    )
    /**
     * Unlike its neighbours, this value comes from the shared call-charges key rather than a
     * cancel-payment key.
     */
    private val cydaVo = translate(
        "i18n.common.call_charges",
        context
    )
    private val callUsCta = translate(
        "i18n.v3_10_0.common.call_us.cta",
        context
    )

    private val callUsPhoneNumber = translate(
        "i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.phone_number",
        context
    )

    private val cancelDialogMessage = translate(
        "i18n.common.move_money.cancel_payment_dialog.message.text",
        context
    )

    private val backToPaymentLabel = translate(
        "i18n.common.move_money.cancel_action.back_to_payment",
        context
    )

    private val cancelPaymentLabel = translate(
        "i18n.common.move_money.cancel_action.cancel_payment",
        context
    )

    fun getBackToPaymentLabel() = backToPaymentLabel

    fun getCydaVo() = cydaVo

    fun getCallUsCta() = callUsCta

    fun getCallUsAdviceLabelTitle() = callUsAdviceLabelTitle

    fun getCallUsAdviceSubtitle() = callUsAdviceSubtitle

    fun getCallUsAdviceTitle() = callUsAdviceTitle

    fun getCancelDialogMessage() = cancelDialogMessage

    fun getCancelPaymentLabel() = cancelPaymentLabel

    fun getCallUsPhoneNumber() = callUsPhoneNumber
}
