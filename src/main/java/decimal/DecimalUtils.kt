/*
 * Classifies and formats amount text written with UK separators. getDecimalPlaces counts the
 * digits after the decimal point, and formatDecimal regroups the text to that many places,
 * truncating, or falls back to a revert value. The two function forms at the end forward to the
 * extensions.
 */
package decimal

import decimal.DecimalPlaces.NO_DECIMAL
import decimal.DecimalPlaces.ONE_DP
import decimal.DecimalPlaces.TWO_DP
import decimal.DecimalPlaces.ZERO_DP
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun String.getDecimalPlaces(): DecimalPlaces {
    val symbols = DecimalFormatSymbols.getInstance(Locale.UK)
    // Only the first '.' counts, and two or more digits after it fall to the last branch, so
    // "12.345" gives TWO_DP.
    val decimalPointIndex = indexOf(symbols.decimalSeparator.toString())
    return if (decimalPointIndex == -1) {
        NO_DECIMAL
    } else if (decimalPointIndex == length - 1) {
        ZERO_DP
    } else if (decimalPointIndex == length - 2) {
        ONE_DP
    } else {
        TWO_DP
    }
}

fun String.formatDecimal(
    decimalPlaces: DecimalPlaces,
    revertValue: String,
    maxValue: BigDecimal,
): String {
    val symbols = DecimalFormatSymbols.getInstance(Locale.UK)
    // Commas are removed before parsing, so "1,234.5" parses as 1234.5. Text that still fails to
    // parse, or exceeds maxValue, returns revertValue.
    val text = replace(symbols.groupingSeparator.toString(), "")
    val value = text.toBigDecimalOrNull()
    var formattedText = revertValue
    if (value != null && value <= maxValue) {
        try {
            val formatter = when (decimalPlaces) {
                NO_DECIMAL -> {
                    DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.UK))
                }

                ZERO_DP -> {
                    // A pattern ending in '.' keeps the separator shown, so "12." stays "12."
                    // while the user types.
                    DecimalFormat("#,###.", DecimalFormatSymbols.getInstance(Locale.UK))
                }

                ONE_DP -> {
                    DecimalFormat("#,###.#", DecimalFormatSymbols.getInstance(Locale.UK)).apply {
                        // The minimum forces the place, so "5.0" stays "5.0" rather than becoming
                        // "5".
                        minimumFractionDigits = 1
                    }
                }

                TWO_DP -> {
                    DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.UK)).apply {
                        minimumFractionDigits = 2
                    }
                }
            }.apply {
                // Extra digits are cut, not rounded, so "1.239" with TWO_DP gives "1.23".
                roundingMode = RoundingMode.DOWN
            }

            formattedText = formatter.format(value)
        } catch (e: Exception) {
            // Formatting failed: keep the revert value
        }
    }
    return formattedText
}

/** The call form AmountTextWatcher uses: the text first. */
@JvmName("formatDecimalOf")
fun formatDecimal(text: String, decimalPlaces: DecimalPlaces, revertValue: String, maxValue: BigDecimal): String =
    text.formatDecimal(decimalPlaces, revertValue, maxValue)

@JvmName("decimalPlacesOf")
fun getDecimalPlaces(text: String): DecimalPlaces = text.getDecimalPlaces()
