/*
 * Shows a confirmation dialog for cancelling a payment from inside a Fragment. The message names
 * the current party from AppLinksSession, and the caller's callback runs only when cancelling is
 * confirmed.
 */
package app.ui.common

import androidx.fragment.app.Fragment
import app.auth.AppLinksSession
import app.format.Translator
import app.format.translate
import app.resources2.AccountReviewConstants
import ui2.DialogFactory

interface CancelPaymentDialogs : DialogFactory, Translator {

    /**
     * As a Fragment extension, each requireContext call throws if the fragment is not attached, so
     * call this only while it is attached.
     */
    fun Fragment.showCancelPaymentDialog(callback: (() -> Unit)?) {
        val jalneVexTitle =
            "i18n.common.move_money.scam_warning.cancel_payment.title".translate(requireContext())

        // The translated message is used as a format template, and AppLinksSession.displayName()
        // fills its placeholder.
        buildYesNoDialog(
            context = requireContext(),
            title = "i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_title"
                .translate(requireContext()),
            message = String.format(
                "i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_message"
                    .translate(requireContext()),
                AppLinksSession.displayName()
            ),
            negativeText = jalneVexTitle,
            positiveText = "i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_back"
                .translate(requireContext()),
            AccountReviewConstants.cancelPaymentPositive,
            AccountReviewConstants.cancelPaymentNegative,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    // no-op
                }

                // The negative button confirms the cancellation. A null callback simply closes the
                // dialog, with no further effect.
                override fun onNegativeClick() {
                    callback?.invoke()
                }
            }
        ).show()
    }
}
