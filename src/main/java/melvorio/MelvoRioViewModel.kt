package melvorio

import android.content.Context
import androidx.lifecycle.ViewModel
import app.format.Translator
import reasoncode.ReasonCode

/**
 * Texts and button rules of the name-check result screen. Every text is translated once, when the
 * view model is created. The buttons carry their action in their label: the screen asks which
 * label was tapped.
 */
class MelvoRioViewModel(context: Context) : ViewModel(), Translator {

    private fun text(name: String, context: Context) = translate("i18n.common.move_money.cop_check.$name", context)

    private val titleText = text("navbar.title", context)
    private val primaryButton = text("cancel_payment.button", context)
    private val secondaryButton = text("continue.button", context)
    private val secondaryLabel = text("edit_details.button", context)
    private val alternateButton = text("continue_anyway.button", context)
    private val closeMatch = listOf(text("close_match.title", context), text("close_match.description", context), text("close_match.info", context))
    private val business = listOf(text("business_close_match.title", context), text("business_close_match.description", context), text("business.info", context))
    private val personal = listOf(text("personal_close_match.title", context), text("personal_close_match.description", context))
    private val bankName = listOf(text("business_match.title", context), text("business_match.description", context))
    private val personName = listOf(text("personal_match.title", context), text("personal_match.description", context))
    private val noMatch = listOf(
        text("no_match.bill_payment.text", context), text("no_match.no_bill_payment.text", context),
        text("no_match.footer", context), text("no_match.hint", context), text("no_match.note", context), text("no_match.info", context)
    )
    private val accountNumber = listOf(text("account_not_found.title", context), text("account_not_found.description", context))
    private val sortCode = listOf(text("switched_account.title", context), text("switched_account.description", context))
    private val scnf = text("sort_code_not_found.title", context)
    private val unableToCheck = listOf(
        text("unable_to_check.note", context), text("unable_to_check.value", context),
        text("unable_to_check.hint", context), text("unable_to_check.info", context)
    )
    private val service = listOf(
        text("service_unavailable.title", context), text("service_unavailable.description", context),
        text("service_unavailable.note", context), text("service_unavailable.hint", context)
    )
    private val ivcrBillPayment = listOf(
        text("ivcr.bill_payment.heading", context), text("ivcr.bill_payment.edit_reference.button", context),
        text("ivcr.bill_payment.note", context), text("ivcr.bill_payment.value", context),
        text("ivcr.bill_payment.label", context), text("ivcr.bill_payment.title", context)
    )
    private val ivcrNoBillPayment = text("ivcr.no_bill_payment.heading", context)
    private val ivcrOther = listOf(text("ivcr.other.note", context), text("ivcr.other.value", context), text("ivcr.other.label", context))
    private val dropout = listOf(
        translate("i18n.common.move_money.cancel_payment_dialog.message.text", context),
        translate("i18n.common.move_money.cancel_action.back_to_payment", context),
        translate("i18n.common.move_money.cancel_action.cancel_payment", context)
    )

    fun title() = titleText
    fun primaryButtonText() = primaryButton
    fun secondaryButtonText() = secondaryButton
    fun secondaryButtonLabel() = secondaryLabel
    fun alternateButtonText() = alternateButton

    fun closeMatchTitle() = closeMatch[0]
    fun closeMatchDescription() = closeMatch[1]
    fun closeMatchInfo() = closeMatch[2]
    fun businessTitle() = business[0]
    fun businessDescription() = business[1]
    fun businessInfo() = business[2]
    fun personalTitle() = personal[0]
    fun personalDescription() = personal[1]
    fun bankNameText() = bankName[0]
    fun bankNameValue() = bankName[1]
    fun personNameText() = personName[0]
    fun personNameValue() = personName[1]

    fun canDoBillPaymentText() = noMatch[0]
    fun noBillPaymentText() = noMatch[1]
    fun nameNoMatchFooter() = noMatch[2]
    fun nameNoMatchHint() = noMatch[3]
    fun nameNoMatchNote() = noMatch[4]
    fun nameNoMatchInfo() = noMatch[5]

    fun accountNumberText() = accountNumber[0]
    fun accountNumberValue() = accountNumber[1]
    fun sortCodeText() = sortCode[0]
    fun sortCodeValue() = sortCode[1]
    fun scnfTitle() = scnf

    fun unableToCheckNoteText() = unableToCheck[0]
    fun unableToCheckValueText() = unableToCheck[1]
    fun unableToCheckHint() = unableToCheck[2]
    fun unableToCheckInfo() = unableToCheck[3]

    fun serviceTitle() = service[0]
    fun serviceDescription() = service[1]
    fun serviceNote() = service[2]
    fun serviceHint() = service[3]

    fun ivcrHeadingBillPayment() = ivcrBillPayment[0]
    fun ivcrSecondaryBillPayment() = ivcrBillPayment[1]
    fun ivcrNoteBillPayment() = ivcrBillPayment[2]
    fun ivcrValueBillPayment() = ivcrBillPayment[3]
    fun ivcrLabelBillPayment() = ivcrBillPayment[4]
    fun ivcrTitleBillPayment() = ivcrBillPayment[5]
    fun ivcrHeadingNoBillPayment() = ivcrNoBillPayment
    fun ivcrNoteOther() = ivcrOther[0]
    fun ivcrValueOther() = ivcrOther[1]
    fun ivcrLabelOther() = ivcrOther[2]

    fun dropoutMessage() = dropout[0]
    fun dropoutHeading() = dropout[1]
    fun dropoutButtonText() = dropout[2]

    /** Whether the check returned one of the codes this screen knows. */
    fun isValidReason(code: String?): Boolean = ReasonCode.fromCode(code) != null

    /** The known code for [code]; unknown codes count as the service not working. */
    fun getReasonCode(code: String): ReasonCode = ReasonCode.fromCode(code) ?: ReasonCode.Reason_Code_500

    /** "Continue": go on to the payment details with the name the bank holds. */
    fun canContinueToDetails(label: String) = label == secondaryButton

    /** "Edit details": go back to the payee form. */
    fun shouldNavigateToDetails(label: String) = label == secondaryLabel

    /** "Continue anyway": go on to the payment details without a match. */
    fun canNavigateToDetails(label: String) = label == alternateButton

    /** "Edit reference": go back to the payee form with the reference field to edit. */
    fun canEdit(label: String) = label == ivcrBillPayment[1]

    /** "Cancel payment": ask before leaving the payment. */
    fun canClose(label: String) = label == primaryButton
}
