package app.accounts2

import app.account.display.AccountDisplay
import common.formatAmount as currencyText

/** The account chooser's row reads AccountDisplay's texts as properties. */
val AccountDisplay.accountNameUpperCase: String get() = getAccountNameUpperCase()
val AccountDisplay.formattedCreditCardNumber: String get() = getFormattedCreditCardNumber()
val AccountDisplay.formattedSortCode: String get() = getFormattedSortCode()
val AccountDisplay.formattedAccountNumber: String get() = getFormattedAccountNumber()
val AccountDisplay.formattedCurrentBalance: String get() = getFormattedCurrentBalance()
val AccountDisplay.formattedAvailableBalance: String get() = getFormattedAvailableBalance()
val AccountDisplay.showBalance: Boolean get() = getShowBalance()

/** An amount as currency ("500" becomes "£500.00"); text that is not a number, such as a name, stays as it is. */
fun String.formatAmount(): String = currencyText(this).ifEmpty { this }

/** A raw amount as currency, "500" becomes "£500.00"; text that is not a number gives "". */
fun String.normalizeAmount(): String = currencyText(this)
