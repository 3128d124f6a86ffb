/*
 * Holds the filtering and lookup rules behind the picker: "from" accounts are filtered by payment
 * flow, "to" accounts by list type, and lookups search those filtered lists by exact field
 * equality. Each filter is rebuilt on every call from the current from/to selections. This is why
 * most lists exclude the account picked on the other side.
 */
package com.meldenia.coopcomponents.account_picker_transfer

import app.payment2.PaymentFlow
import com.meldenia.cooprest.models.response.CustomerAccount

/**
 * Rejects only a status exactly equal to "02"; a null status passes.
 */
fun TransferAccounts.isNotClosed(account: CustomerAccount): Boolean =
    account.status != "02"

/**
 * False when to.accounts is null or no account is selected, since toString() never yields null.
 */
fun TransferAccounts.hasMatchingCategory(): Boolean =
    to.accounts?.any { it.productCategoryCode.toString() == to.selectedAccount?.productCategoryCode } == true

/**
 * Every branch drops the source account. The credit-card check is case-insensitive, and a null
 * accountType is not "creditCard", so such accounts land in the internal list.
 */
fun TransferAccounts.getAccountsForListType(): List<CustomerAccount>? = when (to.listType) {
    TransferAccounts.PickerType.TO_ACCOUNT_CREDIT_CARD_LIST -> {
        to.accounts?.filter { account ->
            account.accountType.equals("creditCard", ignoreCase = true) && !isSameAsSourceAccount(account)
        }
    }

    TransferAccounts.PickerType.TO_ACCOUNT_BENEFICIARIES_LIST -> {
        to.accounts?.filter { account ->
            !isSameAsSourceAccount(account)
        }
    }

    TransferAccounts.PickerType.TO_ACCOUNT_INTERNAL_LIST -> {
        to.accounts?.filter { account ->
            !account.accountType.equals("creditCard", ignoreCase = true) && !isSameAsSourceAccount(account)
        }
    }
}

/**
 * Flags go through String.toBoolean, so only a case-insensitive "true" counts and a null flag
 * fails. FLOW_FUND_TRANSFER keeps the "to" selection. FLOW_CARD_MANAGEMENT returns all accounts
 * unfiltered, including a null list.
 */
fun TransferAccounts.getAccountsForFlow(type: PaymentFlow): List<CustomerAccount>? = when (type) {
    PaymentFlow.FLOW_OTP -> from.accounts?.filter { account ->
        account.canDoOTPTransfer?.toBoolean() == true && isNotClosed(account) && !isSameAsSelectedAccount(
            account
        )
    }

    PaymentFlow.FLOW_SAVED_PAYEE -> from.accounts?.filter { account ->
        (account.canDoFundTransfer?.toBoolean() == true || account.canDoBillPayment?.toBoolean() == true) && isNotClosed(
            account
        ) && !isSameAsSelectedAccount(account)
    }

    PaymentFlow.FLOW_FUND_TRANSFER -> from.accounts?.filter { account ->
        account.canDoFundTransfer?.toBoolean() == true && isNotClosed(account)
    }

    PaymentFlow.FLOW_PLANNED_PAYMENT -> from.accounts?.filter { account ->
        account.canDoPlannedPayments?.toBoolean() == true && isNotClosed(account) && !isSameAsSelectedAccount(
            account
        )
    }

    PaymentFlow.FLOW_CREDIT_CARD -> from.accounts?.filter { account ->
        account.canDoBillPayment?.toBoolean() == true && isNotClosed(account) && !isSameAsSelectedAccount(
            account
        )
    }

    PaymentFlow.FLOW_NEW_PAYEE -> from.accounts?.filter { account ->
        (account.canDoFundTransfer?.toBoolean() == true || account.canDoBillPayment?.toBoolean() == true) && isNotClosed(
            account
        ) && !isSameAsSelectedAccount(account)
    }

    PaymentFlow.FLOW_CARD_MANAGEMENT -> from.accounts
}

fun TransferAccounts.findCreditCardAccount(
    creditCardNo: String,
    currentBalance: String,
    accountType: String,
): CustomerAccount? =
    getAccountsForListType()?.firstOrNull {
        // Matching here is case-sensitive on accountType, unlike the filter that built the list.
        it.creditCardNumber == creditCardNo && it.currentBalance == currentBalance && it.accountType == accountType
    }

fun TransferAccounts.findAccountForFlow(
    type: PaymentFlow,
    accountNo: String,
    sortCode: String,
    accountType: String,
    name: String,
): CustomerAccount? = getAccountsForFlow(type)?.firstOrNull {
    // All four fields must match exactly; the first match wins when duplicates exist.
    it.accountNumber == accountNo && it.sortCode == sortCode && it.accountType == accountType && it.name == name
}

fun TransferAccounts.findBeneficiaryAccount(
    accountNo: String,
    sortCode: String,
    accountType: String,
    name: String,
): CustomerAccount? = getAccountsForListType()?.firstOrNull {
    it.accountNumber == accountNo && it.sortCode == sortCode && it.accountType == accountType && it.name == name
}

/**
 * Uses Kotlin's nullable equals, so fields that are null on both sides count as equal; an account
 * with null number, sort code and name therefore matches a null other.
 */
fun CustomerAccount.isSameAccount(other: CustomerAccount?): Boolean {
    return this.accountNumber.equals(other?.accountNumber) &&
           this.sortCode.equals(other?.sortCode) &&
           this.name.equals(other?.name)
}

/**
 * False when no source is selected.
 */
fun TransferAccounts.isSameAsSourceAccount(account: CustomerAccount): Boolean =
    from.selectedAccount?.isSameAccount(account) == true

fun TransferAccounts.isSameAsSelectedAccount(account: CustomerAccount): Boolean =
    to.selectedAccount?.isSameAccount(account) == true

/**
 * Plain assignment with no validation; replaces any earlier source.
 */
fun TransferAccounts.setSourceAccount(customerAccount: CustomerAccount) {
    from.selectedAccount = customerAccount
}

fun TransferAccounts.setSelectedAccount(customerAccount: CustomerAccount) {
    to.selectedAccount = customerAccount
}
