package reviewdata

import android.content.Context
import app.auth.AppLinksSession
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.openbanking.aisp.review_data.AISPReviewDataEnum

/**
 * What a third party will receive from one account the customer may share: the account details
 * and, for a known account type, its transactions.
 */
class AISPReviewDataViewModel(context: Context) : ConsentRedirectionViewModel() {

    /** The review screen's fixed texts. */
    inner class ReviewTexts(private val context: Context) {
        fun toolbarTitle(): String = translate("i18n.common.open_banking.account_selection.cell.review_button.title", context)

        /** The account's name follows the hint. */
        fun hintSuffix(): String = accountName.orEmpty()
    }

    private val texts = ReviewTexts(context)
    private var accountType: AISPReviewDataEnum? = null
    private var accountName: String? = null

    fun updateAccountType(type: AISPReviewDataEnum?) {
        accountType = type
    }

    fun updateAccountName(name: String?) {
        accountName = name
    }

    fun reviewTexts(): ReviewTexts = texts

    fun hintText(context: Context): String? =
        accountType?.let { translate("i18n.common.open_banking.review_data.hint", context) }

    /** The kind of account details shared; an unknown account type has none to name. */
    fun titleText(context: Context): String? = when (accountType) {
        AISPReviewDataEnum.CurrentAccount, AISPReviewDataEnum.SavingsAccount, AISPReviewDataEnum.ISA ->
            translate("i18n.common.open_banking.data_sharing.current_and_savings_account_details", context)
        AISPReviewDataEnum.CreditCardAccount ->
            translate("i18n.common.open_banking.data_sharing.credit_card_account_details", context)
        else -> null
    }

    /** Transactions, with regular payments for a current account. */
    fun subtitleText(context: Context): String? = when (accountType) {
        AISPReviewDataEnum.CurrentAccount ->
            translate("i18n.common.open_banking.data_sharing.account_transactions", context) + "\n" +
                translate("i18n.common.open_banking.data_sharing.current_account_regular_payments", context)
        AISPReviewDataEnum.SavingsAccount, AISPReviewDataEnum.ISA, AISPReviewDataEnum.CreditCardAccount ->
            translate("i18n.common.open_banking.data_sharing.account_transactions", context)
        else -> null
    }

    fun footerText(context: Context): String =
        String.format(translate("i18n.common.open_banking.review_data.footer", context), AppLinksSession.getTppName().orEmpty())
}
