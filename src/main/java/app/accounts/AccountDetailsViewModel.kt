package app.accounts

import app.common.ResourceProvider
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.response.Account

/** The account information screen asks for its view model under this name. */
typealias AccountInformationViewModel = AccountDetailsViewModel

/**
 * Texts of the account information screen (sort code, account number, IBAN and BIC, and the
 * definitions each product shows), read from the translations when asked for.
 */
class AccountDetailsViewModel(private val resourceWrapper: ResourceProvider) : ConsentRedirectionViewModel() {

    private fun text(key: String) = resourceWrapper.getString(key)
    private fun info(name: String) = text("i18n.common.account_information.$name")

    val title: String get() = info("account_information_title")
    val helpTitle: String get() = info("mortgage_hub_title")
    val helpUrl: String get() = text("i18n.common.web_view_url.mortgage")

    fun ukAccountDetails() = info("uk_account_details")
    fun internationalAccountDetails() = info("international_account_details")
    fun shareAccountDetailsText() = info("share_account_details")
    fun sortCodeLabel() = text("i18n.common.sort_code")
    fun accountNumberLabel() = info("account_number")
    fun ibanLabel() = info("iban")
    fun bicLabel() = info("bic")
    fun copyLabel() = info("copy")
    fun copiedMessage() = info("copied")
    fun captionText() = info("caption")
    fun tailCaptionText() = info("sort_code_caption")
    fun summaryText() = info("summary")
    fun progressText() = info("progress")
    fun progressDetail() = info("progress_detail")
    fun legacyInfoBoxContent() = info("legacy_info_box")
    fun needMoreInformationTitle() = info("need_more_information")
    fun needMoreInformationDetails() = info("need_more_information_details")
    fun visitMortgageHubLabel() = info("visit_mortgage_hub")

    fun currentBalanceDefinition() = text("i18n.common.dashboard.accounts.current_account.current_balance.text")
    fun currentBalanceDetails() = info("current_balance_details")
    fun loanCurrentBalanceDetails() = info("loan_current_balance_details")
    fun mortgageCurrentBalanceDetails() = info("mortgage_current_balance_details")
    fun creditCardCurrentBalanceDetails() = info("credit_card_current_balance_details")
    fun availableBalanceDefinition() = text("i18n.common.dashboard.accounts.current_account.available_balance.text")
    fun availableBalanceDetails() = info("available_balance_details")
    fun availableBalanceDetailsTwo() = info("available_balance_details_two")
    fun savingsAvailableBalanceDetails() = info("savings_available_balance_details")
    fun pendingTransactionDefinition() = text("i18n.common.dashboard.account_view.pending_transactions")
    fun pendingTransactionDetails() = info("pending_transactions_details")
    fun pendingTransactionInfo() = text("i18n.common.transaction_details.pending_transactions.information_box")
    fun creditInterestRateDefinition() = text("i18n.common.credit_interest_rate")
    fun creditInterestRateTitle() = text("i18n.common.credit_interest_rate")
    fun creditInterestRateDetails() = info("credit_interest_rate_details")
    fun isaCreditInterestRateDetails() = info("isa_credit_interest_rate_details")
    fun fixedRateCreditInterestDetails() = info("fixed_rate_credit_interest_details")
    fun balanceText() = info("balance")
    fun interestRateText() = info("interest_rate")
    fun importantInformationDefinition() = text("i18n.common.important_information_and_help")
    fun importantInformationDetails() = info("important_information_details")
    fun originalMortgageAmountTitle() = text("i18n.common.dashboard.accounts.original_mortgage_amount.text")
    fun originalMortgageAmountDetails() = info("original_mortgage_amount_details")
    fun creditCardAvailableSpendTitle() = text("i18n.common.dashboard.accounts.credit_card_account.available_to_spend.text")
    fun creditCardAvailableSpendDetails() = info("available_to_spend_details")
    fun creditCardCreditLimitTitle() = text("i18n.common.dashboard.accounts.credit_card_account.credit_limit.text")
    fun creditCardCreditLimitDetails() = info("credit_limit_details")
    fun lostStolenCardTitle() = text("i18n.card.lost_stolen_replacement_title")
    fun lostStolenCardDetails() = info("lost_stolen_card_details")

    /**
     * The text to share: the heading, then the account's UK details (sort code and account
     * number) under the UK heading, or its IBAN and BIC under any other heading.
     */
    fun buildShareText(text: String, account: Account?): String {
        val lines = mutableListOf(text)
        if (account != null) {
            if (text == ukAccountDetails()) {
                lines += "${sortCodeLabel()}: ${account.accountID?.sortCode.orEmpty()}"
                lines += "${accountNumberLabel()}: ${account.accountID?.accountNumber.orEmpty()}"
            } else {
                lines += "${ibanLabel()}: ${account.ibanNumber.orEmpty()}"
                lines += "${bicLabel()}: ${account.bicNumber.orEmpty()}"
            }
        }
        return lines.joinToString("\n")
    }
}
