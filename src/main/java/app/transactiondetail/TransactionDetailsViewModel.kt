/*
 * Holds the screen text and transaction classification for one account's transaction detail view.
 * Labels are translated once, at construction, through Translator with the given context. The
 * handler must be assigned before getTransactionDescription runs; that method picks the
 * credit-card or domestic model according to isCreditCard.
 */
package app.transactiondetail

import android.content.Context
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler
import com.meldenia.cooprest.models.response.Account
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsUtils

class TransactionDetailsViewModel(
    private val context: Context,
    val account: Account?,
    ) : ConsentRedirectionViewModel(), Translator {

    /**
     * Set by the caller after construction; reading it before assignment throws
     * UninitializedPropertyAccessException, so getTransactionDescription must only run once it is
     * set.
     */
    lateinit var accountTransactionModelHandler: AccountTransactionModelHandler

    /**
     * Each label below is translated once, when the view model is built; the var labels can be
     * replaced later, while the val labels keep that first text.
     */
    val transactionDetailsTitle = translate("i18n.common.transaction_details", context)
    var visitWebsiteText = translate("i18n.common.transaction_details.visit_website", context)
    var transactionTypeLabel = translate("i18n.common.transaction_details.transaction_type", context)
    var balanceAfterTransactionLabel = translate("i18n.common.transaction_details.balance_after_transaction", context)
    val problemWithTransactionText = translate("i18n.common.transaction_details.problem_with_transaction", context)
    val problemWithPaymentUrlText = translate("i18n.common.transaction_details.problem_with_payment_url", context)
    val pendingTransactionsProblemText = translate("i18n.common.transaction_details.problem_with_payment_url.pending_transactions", context)
    val navigationTitle = translate("i18n.common.transaction_details.problem_with_transaction.navigation_title", context)
    val pendingTransactionsInfoBox = translate("i18n.common.transaction_details.pending_transactions.information_box", context)
    var manageScheduledPaymentsText = translate("i18n.common.transaction_details.manage_scheduled_payments", context)
    private val moneyOutAccessibilityText = translate("i18n.common.dashboard.account_view.transaction.money_out.accessibility", context)
    private val moneyInAccessibilityText = translate("i18n.common.dashboard.account_view.transaction.money_in.accessibility", context)

    /**
     * Credit-card accounts take the credit-card model's description and other accounts take the
     * domestic model's type name; if the model or field is null, toString gives the text "null".
     */
    fun getTransactionDescription(): String {
        return if (isCreditCard())
            accountTransactionModelHandler.creditCardModel?.description.toString()
        else
            accountTransactionModelHandler.domesticModel?.type?.name.toString()
    }

     /**
      * A null account yields false without calling AccountDetailsUtils.
      */
     fun isCreditCard(): Boolean {
        return account != null && AccountDetailsUtils.isCreditCardPaymentDetails(context, account)
    }
}
