/*
 * Checks whether a string parses under a DateTimeFormatter pattern in the UK locale, returning
 * false for null or unparsable input.
 */
package app.common

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

internal class DateFormatValidator(private val dateFormat: String) {
    fun isValid(dateStr: String?): Boolean {
        // The formatter is rebuilt on every call. Only DateTimeParseException is caught, so a bad
        // pattern throws here rather than returning false.
        val simpleDateFormat = DateTimeFormatter.ofPattern(dateFormat, Locale.UK)
        if (dateStr == null) return false
        return try {
            simpleDateFormat.parse(dateStr)
            true
        } catch (e: DateTimeParseException) {
            false
        }
    }
}
