/*
 * Builds the texts for a payment consent screen from the consent response, the open-banking
 * accounts response and the chosen account, and also builds the request that updates the consent's
 * status. Two handlers wrap the consent data and the accounts data and answer the balance,
 * overdraft and account-selection questions. The message getters combine those answers with the
 * payment type read from AppLinksSession. Every warning string is formatted from a
 * MoveMoneyStrings template with AppLinksSession.getTppName() each time it is read, so each call
 * uses the current session value.
 */
package app.moneytext

import android.content.Context
import account.callbacks.toAccountModel
import app.auth.AppLinksSession
import app.auth.PaymentType
import app.common.AppConfig
import app.common.SessionState
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import app.format.Translator
import app.format.toTitleCase
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.ValidationErrorsModel
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.handlers.AccountsObrResHandler
import com.meldenia.cooprest.models.handlers.ObieConsentsResHandler
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.Identifier
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import ui2.TextFormatter

class PaymentConsentMessages(
    val assets: MoveMoneyStrings,
    val obAccounts: OBGetAccountsResModel?,
    val consents: GetConsentsResModel?,
    private var account: Account?,
    val eligibleAccounts: ArrayList<Account>
) : ConsentRedirectionViewModel(), Translator, DateFormatter2, TextFormatter, CurrencyFormatter {

    /**
     * Wraps consents once at construction; later reads of consent state, such as ongoing payments,
     * the final date and whether the from-account was picked at the TPP, all go through this
     * handler.
     */
    private var consentsHandler = ObieConsentsResHandler(consents)
    /**
     * Gets the account reference passed at construction, so reassigning the account field
     * afterwards would not change the account this handler uses.
     */
    private val accountsHandler = AccountsObrResHandler(obAccounts, account)
    /**
     * collectValidationErrors returns this same instance each time, so a caller holding an earlier
     * result sees it cleared and refilled on the next call.
     */
    private var validationErrors = ValidationErrorsModel()

    /**
     * Holds the shortfall warning for the multiple-accounts case: immediate payments get
     * standingOrderNote, scheduled payments get standingOrderWarning, and other types get null.
     */
    private val overdrawWarningForType: String?
        get() = when (AppLinksSession.getPaymentType()) {
            PaymentType.DOMESTIC_PAYMENT -> standingOrderNote
            PaymentType.DOMESTIC_SCHEDULED_PAYMENT -> standingOrderWarning
            else -> null
        }

    /**
     * Holds the single-account counterpart: immediate payments get sufficientBalanceNote,
     * scheduled payments get scheduledPaymentWarning, and other types get null.
     */
    private val uncearedFundsWarningForType: String?
        get() = when (AppLinksSession.getPaymentType()) {
            PaymentType.DOMESTIC_PAYMENT -> sufficientBalanceNote
            PaymentType.DOMESTIC_SCHEDULED_PAYMENT -> scheduledPaymentWarning
            else -> null
        }

    /**
     * Ongoing payments have no last date, so the fixed no-end-date text is shown instead of the
     * handler's final payment date.
     */
    val finalPaymentDateText: String?
        get() = if (consentsHandler.isOngoingPayments) {
            assets.cancelNoEndDateText
        } else {
            consentsHandler.finalPaymentDate
        }

    /**
     * Joins two parts. The balance warning and a blank line come first, and only when
     * hasEnoughBalance is false. The account note follows. For example, a short balance with
     * multiple accounts gives balanceWarningPrefix, then "\n\n", then selectedAccountNote.
     */
    fun buildFullMessage(): String {
        val accountNote =
            if (hasMultipleAccounts()) selectedAccountNote else accountSelectionNote

        val balanceNote =
            if (!accountsHandler.hasEnoughBalance(consents)) {
                "$balanceWarningPrefix\n\n"
            } else {
                ""
            }

        return balanceNote + accountNote
    }

    /**
     * Only scheduled payments and standing orders have secondary text; immediate payments and a
     * null type return null.
     */
    fun getSecondaryMessage(type: PaymentType?): String? =
        when (type) {
            PaymentType.DOMESTIC_SCHEDULED_PAYMENT -> assets.scheduleInfoText
            PaymentType.DOMESTIC_STANDING_ORDER -> assets.standingOrderInfo
            else -> null
        }

    /**
     * Checks its cases in order, so a shortfall even with the overdraft takes priority over plain
     * overdraft use. Both cases apply only when isPISPSinglePaymentJourney holds for the session's
     * payment type. When neither applies, it returns an empty string rather than null. The first
     * case can still give null for payment types that have no warning.
     */
    fun getOverdraftMessage(): String? {
        return when {
            // Balance too low even with the overdraft
            !accountsHandler.hasSufficientBalanceIncludingOverdraft(consents) &&
                    accountsHandler.isPISPSinglePaymentJourney(AppLinksSession.getPaymentType()) ->
                if (hasMultipleAccounts()) overdrawWarningForType
                else uncearedFundsWarningForType

            // Overdraft usage
            accountsHandler.willTakeAccountToOverdraft(consents) &&
                    accountsHandler.isPISPSinglePaymentJourney(AppLinksSession.getPaymentType()) ->
                if (hasMultipleAccounts()) overdrawNoteSingle
                else overdrawNoteScheduled

            else -> ""
        }
    }

    /**
     * For scheduled payments, the date is parsed from the server format and shown as day, month
     * and year in GMT after the schedule label. The date defaults to the consent's paymentDate.
     */
    fun paymentDescription(
        paymentType: PaymentType?,
        dateString: String? = consents?.paymentDate
    ): String? {
        return when (paymentType) {
            PaymentType.DOMESTIC_PAYMENT ->
                assets.todayLabel

            PaymentType.DOMESTIC_STANDING_ORDER ->
                null

            PaymentType.DOMESTIC_SCHEDULED_PAYMENT ->
                "${assets.scheduleDateLabel} ${dateString?.let { fromObieConsentServerDataStringToDate(it) }?.let { toDayMonthYearInGMT(it) }}"

            else ->
                null
        }
    }

    fun getConsentsHandler(): ObieConsentsResHandler {
        return consentsHandler
    }

    /**
     * Is true when the account was not chosen at the TPP and more than one account is eligible, or
     * when the handler finds several accounts sharing one number. For example, three eligible
     * accounts with no TPP selection give true. With a TPP selection, only the same-number check
     * decides.
     */
    fun hasMultipleAccounts(): Boolean {
        return (!isAccountSelectedAtTpp() && eligibleAccounts.size > 1) ||
                accountsHandler.checkIfMultipleAccountWithSameNumber(consents)
    }

    /**
     * Requires exactly one eligible account and no TPP-side selection. With zero eligible
     * accounts, both this and the count-based part of hasMultipleAccounts are false.
     */
    fun hasSingleEligibleAccount(): Boolean {
        return !isAccountSelectedAtTpp() && eligibleAccounts.size == 1
    }

    private fun isAccountSelectedAtTpp(): Boolean = consentsHandler.isFromAccountSelectedAtTpp

    /**
     * Converts the accounts in their given order. toList returns a copy, so later changes to the
     * input list do not affect the result.
     */
    fun toAccountModels(filteredAccounts: ArrayList<Account>): List<AccountModel> {
        val models = ArrayList<AccountModel>()

        for (account in filteredAccounts) {
            models.add(account.toAccountModel())
        }

        return models.toList()
    }

    /**
     * Clearing first keeps repeated calls from piling up messages. At most one error is added,
     * under an empty key. Its text is passed through toSpannable and then turned back into a plain
     * String.
     */
    fun collectValidationErrors(context: Context): ValidationErrorsModel {
        validationErrors.clear()

        val showError =
            accountsHandler.showErrorMessage(consents, AppLinksSession.getPaymentType())

        if (showError) {
            val message =
                if (hasMultipleAccounts()) multipleChoiceText
                else singleChoiceText

            validationErrors.add(
                "",
                toSpannable(context, message)
                    .toString()
            )
        }

        return validationErrors
    }

    fun getAccountNumber(): String? {
        return account?.identifier?.accountNumber
    }

    fun getOverdraftLimitText(): String? {
        return account
            ?.overdraftLimit
            ?.formatCurrencyRounded()
    }

    /**
     * A null or blank amount yields null, so the label never appears on its own. Otherwise "500"
     * becomes "500" followed by a space and overdraftLimitLabel.
     */
    fun appendCurrencyUnit(amount: String?): String? {
        return if (amount.isNullOrBlank()) {
            null
        } else {
            "$amount ${assets.overdraftLimitLabel}"
        }
    }

    /**
     * When the identifier type is "ISA", the forecast uncleared balance is converted to text;
     * other accounts use availableBalance. A null from either path falls back to unavailableText.
     */
    fun getAvailableBalanceText(): String {
        val balance =
            if (account?.identifier?.get_type() == "ISA")
                account
                    ?.forecastUnclearedBalance
                    ?.toString()
            else
                account?.availableBalance


        return balance?.formatCurrencyPlain() ?: assets.unavailableText
    }

    fun getProductName(): String? {
        return account?.product?.name?.toTitleCase()
    }

    fun getProductCategoryText(): String? {
        return account?.product?.productCat?.toTitleCase()
    }

    fun getSortCodeText(): String? {
        return account?.identifier?.sortCode?.let { formatSortCode(it) }
    }

    fun getAccountsHandlerGetter(): AccountsObrResHandler {
        return accountsHandler
    }

    fun getAccountGetter(): Account? {
        return account
    }


    /**
     * Builds the update request from session values, the stored account and the consent. A
     * non-null status argument overrides the consent's own status, and null keeps consents.status.
     * The identifier is null when no account is held.
     */
    fun buildConsentUpdateRequest(status: ObieConsentStatus?): PISPUpdateConsentReqModel {
        val theme = AppConfig.instance.theme
        val clientContext = ClientContext(theme)

        val identifier =
            account?.let {
                Identifier(
                    it.identifier,
                    it.product.name,
                )
            }

        val consentChallenge = AppLinksSession.getConsentChallenge()
        val openBankingChallenge = consents?.consentID
        val deviceToken = SessionState.instance.getAccessToken()
        val challenge = AppLinksSession.getLoginChallenge()
        val consentStatus = status ?: consents?.status
        val accessToken = SessionState.instance.getAccessToken()
        val clientCode = AppLinksSession.getScopeLabel()

        return PISPUpdateConsentReqModel(
            clientContext,
            consentChallenge,
            openBankingChallenge,
            deviceToken,
            identifier,
            challenge,
            consentStatus,
            accessToken,
            tppType = clientCode
        )
    }

    /**
     * This getter and the ones below format their templates with the TPP name on every read, so
     * nothing is cached and each read reflects the current session.
     */
    private val scheduledPaymentWarning: String
        get() = assets.domesticNotEnoughMoney.format(
            AppLinksSession.getTppName()
        )

    val multipleChoiceText: String
        get() = assets.unableMultipleAccounts.format(
            AppLinksSession.getTppName()
        )

    val accountSelectionNote: String
        get() = assets.isaSingleWarning.format(
            AppLinksSession.getTppName()
        )

    val balanceWarningPrefix: String
        get() = assets.isaNotEnoughWarning.format(
            AppLinksSession.getTppName()
        )

    val singleChoiceText: String
        get() = assets.unableToPayWarning.format(
            AppLinksSession.getTppName()
        )

    val overdrawNoteSingle: String
        get() = assets.overdraftMultipleMessage.format(
            AppLinksSession.getTppName()
        )

    val overdrawNoteScheduled: String
        get() = assets.overdraftMessage.format(
            AppLinksSession.getTppName()
        )

    val selectedAccountNote: String
        get() = assets.isaMultipleWarning.format(
            AppLinksSession.getTppName()
        )

    val standingOrderNote: String
        get() = assets.notEnoughMultipleMessage.format(
            AppLinksSession.getTppName()
        )

    val sufficientBalanceNote: String
        get() = assets.notEnoughMoneyMessage.format(
            AppLinksSession.getTppName()
        )

    private val standingOrderWarning: String
        get() = assets.domesticNotEnoughMultiple.format(
            AppLinksSession.getTppName()
        )

    /**
     * Ongoing payments return null. Otherwise the handler's count goes through toInt and then
     * toString, and a null count gives null.
     */
    fun getNumberOfPaymentsText(): String? {
        return if (consentsHandler.isOngoingPayments) null
        else consentsHandler.numberOfPayments?.toInt()?.toString()
    }
}  // class PaymentConsentMessages
