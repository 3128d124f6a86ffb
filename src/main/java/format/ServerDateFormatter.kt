package format

import app.format.DateFormatter

/** Dates as the server sends them, shown after a label. */
interface ServerDateFormatter : DateFormatter {
    /** "Next payment" and "2024-03-05T00:00:00.000+0000" with the pattern "dd/MM/yyyy" give "Next payment: 05/03/2024". */
    fun formatDate(label: String?, date: String, sourceDateFormat: String, targetDateFormat: String): String =
        formatLabelledDate(label.orEmpty(), date, sourceDateFormat, targetDateFormat)
}
