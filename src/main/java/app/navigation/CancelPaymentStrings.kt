/*
 * Provides the cancel-payment screen text as read-only properties. Each one is resolved once, when
 * the object is built, by passing a key and the stored context to translate.
 */
package app.navigation

import android.content.Context

import androidx.lifecycle.ViewModel

import app.format.Translator

/**
 * Properties are initialized in declaration order during construction, so all nine translate calls
 * run before any caller reads a value.
 */
class CancelPaymentStrings(private val context: Context) : ViewModel(), Translator {

    val titleText = translate("i18n.common.move_money.scam_warning.cancel_payment.title", context)
    val labelTitle = translate("i18n.common.move_money.scam_warning.cancel_payment.label.title", context)
    val scamRadioTitle = translate("i18n.common.move_money.scam_warning.cancel_payment.radio_button_scam.title", context)
    val changedMindRadioTitle = translate("i18n.common.move_money.scam_warning.cancel_payment.radio_button_changed_mind.title", context)
    val primaryButtonTitle = translate("i18n.common.move_money.scam_warning.cancel_payment.button.primary.title", context)
    val callUsTitle = translate("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.title", context)
    /**
     * Unlike the keys above, the last three sit outside the scam_warning group.
     */
    val messageText = translate("i18n.common.move_money.cancel_payment_dialog.message.text", context)
    val backToPaymentText = translate("i18n.common.move_money.cancel_action.back_to_payment", context)
    val cancelPaymentText = translate("i18n.common.move_money.cancel_action.cancel_payment", context)
}
