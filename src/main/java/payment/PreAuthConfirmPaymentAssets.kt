/*
 * Bundle of translated strings for the payment confirmation screen and its cancel dialogs. Every
 * property is resolved once, during construction, by calling translate with a key and the given
 * context. The context is a plain constructor parameter and is not kept, so the values do not
 * follow a later locale change.
 */
package payment

import android.content.Context
import app.format.Translator

class PreAuthConfirmPaymentAssets(context: Context) : Translator {
    // NavigationBar
    val navigationTitle = translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.navigation_title", context)

    // header
    val headerText = translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.header_text", context)
    // info box
    val amountHeaderText = translate("i18n.common.move_money.amount_header_text", context)
    val toHeaderText = translate("i18n.common.move_money.to_header_text", context)
    val dateText = translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.date_text", context)
    /**
     * Shown for immediate domestic payments, as chosen by PaymentViewModel.getInformationFor.
     */
    val informationBoxText = translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.information_box_text"
        , context)
    /**
     * Readable everywhere but reassignable only inside this class.
     */
    var importantInformationAndHelp = translate("i18n.common.important_information_and_help", context)
        private set
    /**
     * The help link also comes from translation, so each locale can point to its own page.
     */
    val helpUrl = translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.help_url", context)
    // cancel payment dialog
    val cancelPaymentTitle = translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_title", context)
    /**
     * PaymentViewModel uses this as a String.format pattern that receives the current date.
     */
    val cancelPaymentMessage = translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_message", context)
    val cancelPaymentBack = translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_back", context)
    // cancel dialog of scam warning screen
    val jalneVexCancelTitle = translate(
        "i18n.common.move_money.scam_warning.cancel_payment.title", context)
    // buttons
    val continueText = translate("i18n.common.continue", context)
    val cancelReturnText = translate("i18n.common.cancel_return.text", context)


    // domestic scheduled payment
    val todayText = translate("i18n.common.today", context)
    /**
     * Placed before the formatted payment date for scheduled payments, separated from it by a
     * space.
     */
    val domesticScheduleDateLabel = translate("i18n.common.open_banking.pisp.domestic_schedule_payment.date_label", context)
    val domesticScheduleInformationBoxText = translate("i18n.common.open_banking.pisp.domestic_schedule_payment.information_box.text", context)
}
