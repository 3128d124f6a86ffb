/*
 * True only for text that parses as a number below zero.
 */
package app.format

import java.math.BigDecimal

fun String.isNegative(): Boolean {
    val amount = this.toBigDecimalOrNull()
    return amount?.let { it < BigDecimal.valueOf(0L) } ?: false
}
