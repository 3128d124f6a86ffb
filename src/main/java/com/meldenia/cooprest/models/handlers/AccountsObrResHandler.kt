/*
 * Answers questions about an open-banking payment consent by checking a consent model against the
 * accounts response supplied at construction. Account selection is the hub: getSelectedAccount
 * tries the injected account first, then the account matching the consent's first identifier, then
 * the only listed account when the consent names none. The balance, overdraft and screen-decision
 * methods all call back into that selection, so every call recomputes it from the same two models;
 * no state is cached or changed. The journey checks only compare the PaymentType against the three
 * domestic kinds.
 */
package com.meldenia.cooprest.models.handlers

import app.auth.PaymentType
import account.PathfinderChecker
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccounts206Error
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import java.math.BigDecimal

/**
 * model is the accounts response every lookup reads; selectedAccount, when given, takes priority
 * over any consent-based lookup in getSelectedAccount.
 */
class AccountsObrResHandler(val model: OBGetAccountsResModel?, val selectedAccount: Account? = null) {

    fun getSelectedAccount(model: GetConsentsResModel?): Account? =
        when {
            selectedAccount != null -> selectedAccount
            // Each helper runs twice, once to test and once to return; both only read state, so
            // the second call gives the same account.
            getSelectedAccountWithTpp(model) != null -> getSelectedAccountWithTpp(model)
            getSelectedAccountWithoutTpp(model) != null -> getSelectedAccountWithoutTpp(model)
            else -> null
        }

    // ISA accounts are measured by their forecast uncleared balance, all others by the available balance
    private fun getBalance(model: GetConsentsResModel?): BigDecimal {
        val selectedAccount = getSelectedAccount(model)
        // forecastUnclearedBalance is already a BigDecimal, but availableBalance is a string; a
        // missing or unparsable value becomes zero, so with no selected account the balance is 0.
        val unclearedBalance = selectedAccount?.forecastUnclearedBalance ?: BigDecimal.ZERO
        val availableBalance =
            selectedAccount?.availableBalance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val accountType = selectedAccount?.identifier?._type

        return if (accountType == "ISA") unclearedBalance else availableBalance
    }

    fun checkForMultipleAccount(model: GetConsentsResModel?): Boolean {
        // True only when the consent's identifier list exists but is empty (a null list gives
        // false), the response has accounts, and more than one of them is not blocked. For
        // example, three accounts with one blocked gives two eligible, so the result is true.
        if (model?.identifier?.isEmpty() == true && !this.model?.customerAccountRecentTransactions.isNullOrEmpty() && getEligibleAccount()?.size ?: 0 > 1) return true
        return false
    }

    fun checkIfMultipleAccountWithSameNumber(model: GetConsentsResModel?): Boolean {
        // Only the consent's first identifier is used, and only its account number is compared.
        // Two listed accounts with the same number under different sort codes therefore count as
        // duplicates.
        val accountNumber = model?.identifier?.firstOrNull()?.accountNumber
        accountNumber?.let {
            var duplicateAccount = 0
            this.model?.customerAccountRecentTransactions?.forEach { account ->
                if (account.account.identifier.accountNumber == accountNumber) duplicateAccount += 1
            }
            if (duplicateAccount > 1) return true
        }
        return false
    }

    /**
     * Returns null when the response or its list is null; otherwise keeps every entry whose
     * account is not blocked.
     */
    fun getEligibleAccount(): List<CustomerAccountRecentTransaction>? {
       return model?.customerAccountRecentTransactions?.filter {
            it.account.let {
                    accountHolder -> accountHolder.accountStatus != "DOMESTIC_ACCOUNT_BLOCKED"
            }
        }
    }

    fun getEligibleAccounts(model: GetConsentsResModel?): List<Account> {
        val accountList = ArrayList<Account>()
        // With a consent identifier, only unblocked accounts matching both its sort code and its
        // number are returned. With a null or empty identifier list, every unblocked account is
        // returned.
        model?.identifier?.firstOrNull()?.let {
            this.model?.customerAccountRecentTransactions?.forEach { account ->
                if (account.account.identifier.sortCode == it.sortCode && account.account.identifier.accountNumber == it.accountNumber &&
                    account.account.let { accountHolder -> accountHolder.accountStatus != "DOMESTIC_ACCOUNT_BLOCKED" }
                )
                    accountList.add(account.account)
            }
            return accountList
        }
        this.model?.customerAccountRecentTransactions?.forEach { account ->
            if (account.account.let { accountHolder -> accountHolder.accountStatus != "DOMESTIC_ACCOUNT_BLOCKED" }) accountList.add(
                account.account
            )
        }
        return accountList
    }

    fun getSelectedAccountData(accountNumber: String?, sortCode: String?): Account? {
        // Returns the first entry whose account number and sort code both match, so later
        // duplicates are never reached.
        model?.customerAccountRecentTransactions?.forEach { account ->
            if (account.account.identifier.accountNumber.equals(accountNumber) &&
                account.account.identifier.sortCode.equals(sortCode))
                return account.account
        }
        return null
    }

    fun getSelectedAccountWithTpp(model: GetConsentsResModel?): Account? {
        // Ignores the injected selectedAccount; a null or empty identifier list, or no matching
        // account, gives null.
        if (model?.identifier?.isNotEmpty() == true) {
            val selectedAccountData = getSelectedAccountData(
                model.identifier.first().accountNumber, model.identifier.first().sortCode
            )
            if (selectedAccountData != null) {
                return selectedAccountData
            }
        }
        return null
    }

    fun getSelectedAccountWithoutTpp(model: GetConsentsResModel?): Account? {
        if (model?.identifier.isNullOrEmpty()) {
            // The fallback applies only when exactly one account is listed. With two or more it
            // gives null, even if all but one are blocked.
            if (this.model?.customerAccountRecentTransactions?.size == 1) {
                return this.model.customerAccountRecentTransactions.first().account
            }
        }
        return null
    }

    fun hasEnoughBalance(model: GetConsentsResModel?): Boolean {
        // A missing or unparsable pay amount counts as zero. For example, paying "50.00" from an
        // available balance of "40.00" gives false.
        return (model?.payAmount?.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO) <= getBalance(model)
    }

    fun hasSufficientBalanceIncludingOverdraft(model: GetConsentsResModel?): Boolean {
        // Without a pay amount value the result is false, unlike hasEnoughBalance. Example:
        // balance 40, overdraft limit "100", payment 120 gives 120 <= 140, so true.
        return model?.payAmount?.value?.let { value ->
            var balance = getBalance(model)
            val selectedAccount = getSelectedAccount(model)
            selectedAccount?.overdraftLimit?.toBigDecimalOrNull()?.let { limit ->
                balance = balance.plus(limit)
            }

            val amountToPay = value.toBigDecimalOrNull() ?: BigDecimal.ZERO
            amountToPay <= balance
        } ?: false
    }

    fun hasValidAccount(): Boolean {
        if (!model?.customerAccountRecentTransactions.isNullOrEmpty()) return true
        return false
    }

    fun isAccountNotEligible(model: GetConsentsResModel?): Boolean {
        // An empty accounts response is ineligible before any selection runs; a null selected
        // account is not counted as blocked.
        if (!hasValidAccount()) return true
        if (isDomesticAccountBlocked(getSelectedAccount(model))) return true
        return false
    }

    fun isDPJourney(paymentType: PaymentType?): Boolean {
        return paymentType == PaymentType.DOMESTIC_PAYMENT
    }

    fun isDSPJourney(paymentType: PaymentType?): Boolean {
        return paymentType == PaymentType.DOMESTIC_SCHEDULED_PAYMENT
    }

    fun isDomesticAccountBlocked(account: Account?): Boolean {
        return account?.accountStatus == "DOMESTIC_ACCOUNT_BLOCKED"
    }

    fun isMalformedConsent(): Boolean {
        return OBGetAccounts206Error.isMalformedError(this.model?.errors?.firstOrNull()?.messageId)
    }

    fun isPISPSinglePaymentJourney(paymentType: PaymentType?): Boolean {
        if (paymentType == PaymentType.DOMESTIC_PAYMENT || paymentType == PaymentType.DOMESTIC_SCHEDULED_PAYMENT) return true
        return false
    }

    fun isPISPStandingOrderJourney(paymentType: PaymentType?): Boolean {
        return paymentType == PaymentType.DOMESTIC_STANDING_ORDER
    }

    fun isValidPISPJourney(paymentType: PaymentType?): Boolean {
        return (paymentType == PaymentType.DOMESTIC_PAYMENT || paymentType == PaymentType.DOMESTIC_SCHEDULED_PAYMENT || paymentType == PaymentType.DOMESTIC_STANDING_ORDER)
    }

    fun isValidReference(model: GetConsentsResModel?): Boolean {
        // True only for a reference that is neither null nor empty.
        if (model?.beneficiary?.reference.isNullOrEmpty().not())
            return true
        return false
    }

    fun isValidSavingAccount(account: Account?): Boolean {
        if (account?.identifier?._type == "Savings" || account?.identifier?._type == "ISA")
            return true
        return false
    }

    fun shouldShowMessageBox(model: GetConsentsResModel?, paymentType: PaymentType?): Boolean {
        // Standing orders and a null payment type never show the box. Any other journey shows it
        // when the payment fails even with overdraft or would move the account into overdraft.
        return when {
            isPISPStandingOrderJourney(paymentType) -> {
                false
            }
            paymentType != null -> {
                !hasSufficientBalanceIncludingOverdraft(model) || willTakeAccountToOverdraft(model)
            }
            else -> {
                false
            }
        }
    }

    fun shouldShowWarningBoxForISA(model: GetConsentsResModel?, account: Account?, paymentType: PaymentType?): Boolean {
        // For example, an ISA on a domestic payment with no beneficiary reference gives true.
        return account?.identifier?._type == "ISA" && !isPISPStandingOrderJourney(paymentType) && !isValidReference(model)
    }

    fun shouldSkipPostAuthScreen(model: GetConsentsResModel?, paymentType: PaymentType?): Boolean {
        // The first condition needs an account named by the consent, while the later checks go
        // through getSelectedAccount, which prefers an injected account. All conditions must hold
        // to skip.
        if (getSelectedAccountWithTpp(model) != null && hasEnoughBalance(model) && !showErrorMessage(model, paymentType) &&
            hasSufficientBalanceIncludingOverdraft(model) && !willTakeAccountToOverdraft(model)
            && !isPISPStandingOrderJourney(paymentType)
        ) return true
        return false
    }

    fun showErrorMessage(model: GetConsentsResModel?, paymentType: PaymentType?): Boolean {
        when {
            // Applies only to Savings or ISA accounts on a domestic journey whose product name
            // PathfinderChecker rejects. In that case the result equals whether a reference is
            // present; in every other case it is false.
            isValidPISPJourney(paymentType) && isValidSavingAccount(getSelectedAccount(model)) && !PathfinderChecker().isPathfinder(getSelectedAccount(model)?.product?.name) -> {
                return isValidReference(model)
            }
        }
        return false
    }

    // True when the payment exceeds the current balance but still fits within balance plus overdraft
    fun willTakeAccountToOverdraft(model: GetConsentsResModel?): Boolean {
        // Applies getBalance's ISA rule inline. Example: balance 40, limit "100": paying 120 gives
        // true (40 < 120 <= 140), paying 30 gives false, paying 150 gives false. A null
        // overdraftLimit leaves the ceiling equal to the balance, so the result is false, and an
        // unparsable limit adds zero.
        val amountToPay = model?.payAmount?.value?.let { value ->
            val unclearedBalance =
                getSelectedAccount(model)?.forecastUnclearedBalance ?: BigDecimal.ZERO

            val availableBalance =
                getSelectedAccount(model)?.availableBalance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val accountType = getSelectedAccount(model)?.identifier?._type
            val currentBalance =
                if (accountType == "ISA") unclearedBalance else availableBalance

            val overDraftLimit = getSelectedAccount(model)?.overdraftLimit?.let { limit ->
                currentBalance.plus(limit.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            } ?: currentBalance

            val amount = value.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val isCurrentBalanceLessThanAmount = currentBalance < amount
            val isAmountLessThanBalanceAndOverdraft = amount <= overDraftLimit
            if (isCurrentBalanceLessThanAmount && isAmountLessThanBalanceAndOverdraft) return true
            else return false
        } ?: return false
    }
}
