package app.account.display

import android.content.Context
import app.common.UiHelper
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import app.format.Translator
import app.rules.FieldValidator
import com.meldenia.coopcore.model.AccountModel
import java.math.BigDecimal
import java.util.Locale

/**
 * Presents an [AccountModel] for display as pre-formatted strings and payment limits.
 */
class AccountDisplay(
    val accountModel: AccountModel?
) : DateFormatter2, CurrencyFormatter, Translator {

    /**
     * Uppercased account name, or an empty string when unavailable.
     */
    fun getAccountNameUpperCase(): String = accountModel?.name?.uppercase(Locale.UK).orEmpty()

    /**
     * Formatted current balance, or an empty string when unavailable.
     */
    fun getFormattedCurrentBalance(): String =
        accountModel?.currentBalance?.let { it.toCurrencyFormat(keepSymbol = true, roundToWholeUnits = true) }.orEmpty()

    /**
     * Formatted available balance, falling back to the forecast uncleared balance,
     * then to zero when both are absent.
     */
    fun getFormattedAvailableBalance(): String {
        // A value that is present but does not parse as a number also falls back, so "abc" with a
        // forecast of "12.50" shows 12.50.
        val amount = accountModel?.availableBalance?.toBigDecimalOrNull()
            ?: accountModel?.forecastUnclearedBalance?.toBigDecimalOrNull()
            ?: java.math.BigDecimal.ZERO
        return amount.toCurrencyFormat(keepSymbol = true, roundToWholeUnits = true)
    }

    /**
     * Account number, or "-" when no number exists.
     */
    fun getFormattedAccountNumber(): String = accountModel?.accountNumber?.takeIf { it.isNotEmpty() } ?: "-"

    /**
     * Formatted sort code, or "-" when missing.
     */
    fun getFormattedSortCode(): String = accountModel?.sortCode?.let { formatSortCode(it) } ?: "-"

    /**
     * Returns the visibility flag from the underlying model, defaulting to false when unavailable.
     */
    fun getShowBalance(): Boolean = accountModel?.showBalance ?: false

    /**
     * Formatted credit card number, or an empty string when no card number exists.
     */
    fun getFormattedCreditCardNumber(): String {
        // A missing card number returns before masking, so the mask is never applied to an empty
        // value.
        val raw = accountModel?.creditCardNumber ?: return ""
        return UiHelper.maskCreditCard(raw)
    }

    /**
     * Computes payment limits (minimum, maximum and available funds) from the
     * available balance plus the overdraft limit.
     */
    fun buildPaymentLimits(minimumValue: String? = null, maximumValue: String? = null): FieldValidator {
        // This uses the same fallback chain as getFormattedAvailableBalance, so both methods
        // should change together.
        val balance = accountModel?.availableBalance?.toBigDecimalOrNull()
            ?: accountModel?.forecastUnclearedBalance?.toBigDecimalOrNull()
            ?: BigDecimal.ZERO
        val overdraft = accountModel?.overdraftLimit?.toBigDecimalOrNull()
            ?: BigDecimal.ZERO
        // Available funds are the overdraft plus the balance. For example, a balance of -50.00 and
        // an overdraft of 200 give 150.00. Null bounds default to 0.01 and 19999.99, and a
        // non-numeric bound throws NumberFormatException.
        return FieldValidator(
            minimumValue?.let { BigDecimal(it) } ?: BigDecimal("0.01"),
            maximumValue?.let { BigDecimal(it) } ?: BigDecimal("19999.99"),
            overdraft.add(balance),
            null,
            null,
            null,
            null,
            true,
        )
    }

    /**
     * Computes payment limits with the default maximum value resolved from translations.
     */
    fun buildPaymentLimitsLocalized(context: Context, minimumValue: String? = null, maximumValue: String? = null): FieldValidator {
        val balance = accountModel?.availableBalance?.toBigDecimalOrNull()
            ?: accountModel?.forecastUnclearedBalance?.toBigDecimalOrNull()
            ?: BigDecimal.ZERO
        val overdraft = accountModel?.overdraftLimit?.toBigDecimalOrNull()
            ?: BigDecimal.ZERO
        // The default maximum is parsed from the translated text, so a non-numeric translation
        // throws NumberFormatException.
        return FieldValidator(
            minimumValue?.let { BigDecimal(it) } ?: BigDecimal("0.01"),
            maximumValue?.let { BigDecimal(it) } ?: BigDecimal(
                translate("i18n.common.move_money.transfer_between_accounts.payment_detail.amount_limit", context)
            ),
            overdraft.add(balance),
            null,
            null,
            null,
            null,
            true,
        )
    }

    /**
     * Formatted overdraft limit followed by its localised label,
     * or an empty string when no overdraft limit exists.
     */
    fun getFormattedOverdraftLimit(context: Context): String {
        val raw = accountModel?.overdraftLimit ?: return ""
        val formatted = raw.toCurrencyFormat(keepSymbol = true, roundToWholeUnits = false)
        // A blank result returns "", so the label never appears without an amount.
        if (formatted.isNullOrBlank()) return ""
        return "$formatted ${translate("i18n.common.accountpicker.overdraft_limit", context)}"
    }
}
