package app.util

import app.format.DateFormatter2

/** Formats the values of an interest tier. */
object FormatUtils : DateFormatter2 {
    /** A rate as a percentage with two decimals: "1.5" becomes "1.50%"; text that is not a number gives "". */
    fun formatRate(rate: String): String = with(DateFormatter2.DateFormatHelpers) { formatPercentage(rate) }
}
