/*
 * Formats numeric text and BigDecimal amounts as UK pound strings, and spells amounts out with
 * numerals and words. Each formatting call trims and parses the text. It then formats through a
 * NumberFormat that createCurrencyFormat builds fresh for English in the UK, so calls share no
 * formatter. The named String helpers only fix the symbol and rounding flags.
 */
package app.format

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * These are member extensions, so they can be called only where an implementation of this
 * interface is in scope as a receiver.
 */
interface CurrencyFormatter {
    /**
     * Removes every grouping comma that the UK format uses, so "£1,234.50" becomes "£1234.50".
     */
    fun String.stripGroupingSeparators(): String {

        val currencyFormat = createCurrencyFormat(keepSymbol = true, roundToWholeUnits = true) as DecimalFormat
        val sym: DecimalFormatSymbols = currencyFormat.decimalFormatSymbols

        return this.replace(sym.groupingSeparator.toString(), "", true)
    }

    /**
     * Rounding mode DOWN with no fraction digits truncates, so 12.99 gives £12. Without the
     * symbol, UK symbols with an empty currency sign give 1,234.50.
     */
    private fun createCurrencyFormat(keepSymbol: Boolean, roundToWholeUnits: Boolean): NumberFormat {
        val currencyFormat =
            NumberFormat.getCurrencyInstance(Locale(Locale.ENGLISH.language, Locale.UK.country))

        if (roundToWholeUnits) {
            currencyFormat.roundingMode = RoundingMode.DOWN
            currencyFormat.maximumFractionDigits = 0
        }

        if (!keepSymbol && currencyFormat is DecimalFormat) {
            val sym: DecimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.UK)
            sym.currencySymbol = ""

            currencyFormat.decimalFormatSymbols = sym
        }

        return currencyFormat
    }

    /**
     * Surrounding spaces are trimmed before parsing, and blank or non-numeric text gives "".
     */
    fun String.toCurrencyFormat(keepSymbol: Boolean = false, roundToWholeUnits: Boolean = false): String =
        this.trim().toBigDecimalOrNull()?.toCurrencyFormat(keepSymbol, roundToWholeUnits) ?: ""

    fun BigDecimal.toCurrencyFormat(keepSymbol: Boolean, roundToWholeUnits: Boolean): String =
        createCurrencyFormat(keepSymbol, roundToWholeUnits).format(this)

    fun String.formatCurrencyRounded(): String {
        return this.toCurrencyFormat(true, true)
    }

    fun String.formatCurrencyPlain(): String {
        return this.toCurrencyFormat(true, false)
    }

    // The two forms above as the account header calls them.
    fun String.toCurrencyString(): String = formatCurrencyPlain()
    fun String.toCurrencyRoundedFormat(): String = formatCurrencyRounded()

    /** A balance as shown under a transaction: "-£12.40"; blank or unreadable text gives "". */
    fun String.formatBalance(): String = formatCurrencyPlain()

    /** An amount on a payment row as "£1,234.50"; text that is not a number is shown as it comes. */
    fun formatAccountText(amount: String): String = amount.formatCurrencyPlain().ifEmpty { amount }

    /**
     * The plus sign goes after the amount, so "12.4" gives "£12.40+"; non-numeric text gives "".
     */
    fun String.formatPositiveCurrency(): String {
        return if (this.formatCurrencyPlain().isNotEmpty()) {
            "%s+".format(this.formatCurrencyPlain())
        } else {
            ""
        }
    }

    /**
     * 12.05 gives "12 pounds and 5 pence", 0.4 gives "40 pence", and -3.5 gives "minus 3 pounds
     * and 50 pence".
     */
    fun BigDecimal.amountInWords(): String {
        val isNegative = this < BigDecimal.ZERO
        // setScale(2) is given no rounding mode, so non-zero digits beyond the pence throw
        // ArithmeticException.
        val amount = this.abs().setScale(2)

        val pounds = amount.toBigInteger()
        val pence = amount.remainder(BigDecimal.ONE).multiply(BigDecimal(100)).toInt()

        var result = poundsInWords(pounds)

        result = if (pounds.toInt() > 0 && pence > 0) {
            "$result and $pence pence"
        } else if (pounds.toInt() > 0) {
            result // only pounds
        } else {
            "$pence pence"
        }

        return if (isNegative) "minus $result" else result
    }

    /**
     * Only the largest scale is named and the rest stays one number. 2,500,000,000 gives "2
     * billion 500000000 pounds", 3,045 gives "3 thousand 45 pounds" and 1 gives "1 pound".
     */
    private fun poundsInWords(pounds: BigInteger): String {
        return when {
            pounds.toLong() >= 1_000_000_000 -> "${pounds.toLong() / 1_000_000_000} billion ${(pounds.toLong() % 1_000_000_000).let { if (it > 0) "$it " else "" }}pounds".trim()
            pounds.toLong() >= 1_000_000 -> "${pounds.toLong() / 1_000_000} million ${(pounds.toLong() % 1_000_000).let { if (it > 0) "$it " else "" }}pounds".trim()
            pounds.toLong() >= 1_000 -> {
                val thousands = pounds.toLong() / 1_000
                val remainder = pounds.toLong() % 1_000

                if (remainder > 0) {
                    "$thousands thousand $remainder pounds"
                } else {
                    "$thousands thousand pounds"
                }
            }
            pounds.toLong() == 1L -> "1 pound"
            else -> "${pounds.toLong()} pounds"
        }
    }
}
