/*
 * Limits a Material 3 date picker to an inclusive range: a day is selectable when its UTC millis
 * lie between the two bounds, and a year when it falls between the two dates' years.
 */
package app.datepicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
class YearRangeSelectableDates(
    private val minMillis: Long,
    private val maxMillis: Long,
    private val minDate: LocalDate,
    private val maxDate: LocalDate,
) : SelectableDates {

    override fun isSelectableDate(
        utcTimeMillis: Long
    ): Boolean {
        return utcTimeMillis >= minMillis && utcTimeMillis <= maxMillis
    }
    override fun isSelectableYear(year: Int): Boolean =
        year in minDate.year..maxDate.year
}
