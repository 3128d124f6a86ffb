/*
 * Turns an AccountModel's nullable fields into display text. Name, sort code, account number and
 * reference are fixed once in init, while the balance and overdraft strings are built again on
 * each call.
 */
package com.meldenia.coopcore.model

import androidx.annotation.Keep
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

@Keep
class AccountViewModel(
    val accountModel: AccountModel,
) : DateFormatter2, CurrencyFormatter {
    @Keep
    val sortCodeText: String

    @Keep
    val accountNumberText: String

    @Keep
    val referenceText: String?

    @Keep
    val accountName: String

    init {
        // A missing name becomes an empty string, while a missing sort code or account number
        // shows as a dash.
        accountName = accountModel.name?.uppercase(Locale.UK) ?: ""
        sortCodeText = accountModel.sortCode?.let { formatSortCode(it) } ?: "-"
        accountNumberText = accountModel.accountNumber ?: "-"
        referenceText = accountModel.reference
    }

    // Falls back to the forecast uncleared balance, then to zero, when the available balance is missing or not a number
    @Keep
    fun availableBalanceText(): String {
        val availableBalance = accountModel.availableBalance?.toBigDecimalOrNull()
            ?: (accountModel.forecastUnclearedBalance?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        // The pattern always gives two decimals and no grouping, so 1234.5 prints as 1234.50.
        return DecimalFormat("0.00").format(availableBalance)
    }

    @Keep
    fun overdraftLimitText(): String {
        val overdraftLimit = accountModel.overdraftLimit
        // Returns an empty string when the limit is null or formats to blank.
        if (overdraftLimit != null) {
            val moneyValue = overdraftLimit.toCurrencyFormat(true, true)
            if (!moneyValue.isBlank()) {
                return "$moneyValue overdraft limit"
            }
        }
        return ""
    }

    @Keep
    fun showReference(): Boolean = accountModel.showReference

    @Keep
    fun showBalance(): Boolean = accountModel.showBalance
}
