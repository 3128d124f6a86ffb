/*
 * Parses, formats and compares dates for display, with Europe/London deciding "today" and the zone
 * of times that carry no offset. Every MonthYear difference comes from the private diffMonthYear,
 * which ignores days of the month. Most string parsers catch failures and return "" or null, but
 * monthYearBetweenStrings throws instead. The payment helpers pass server strings through
 * AnalyticsPageRegistry parsers and reduce the result to the today label or an unknown-date
 * string.
 */
package app.format

import android.content.Context
import app.account.display.DefaultTranslator.INSTANCE as DefaultTranslator
import app.analytics.AnalyticsPageRegistry
import app.payment.PaymentStrings
import com.meldenia.coopcore.model.MonthYear
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The members are default methods and the extensions are member extensions, so an implementing
 * instance must be in scope to call them.
 */
interface DateFormatter {

    // Whole months and years elapsed from date1 to date2
    private fun diffMonthYear(date1: LocalDate, date2: LocalDate): MonthYear {
        // year1 and month1 are read from date2. Trace 2021-11-20 to 2023-02-03: months come out as
        // -9, so month1 becomes 14, giving 3 months and 1 year, MonthYear(3, 1). A date2 in an
        // earlier month than date1 makes the years negative.
        val year1 = date2.year
        val year2 = date1.year

        var month1 = date2.monthValue
        val month2 = date1.monthValue

        var diffYears = year1 - year2
        var diffMonths = (month1 - month2) % 12
        if (diffMonths < 0) {
            month1 += 12
            diffMonths = (month1 - month2) % 12
            diffYears--
        }

        return MonthYear(diffMonths, diffYears)
    }

    /**
     * Keeps the date and the offset, so 2024-03-17T15:42+01:00 gives 2024-03-01T00:00+01:00.
     */
    fun OffsetDateTime.toFirstDayOfMonth(): OffsetDateTime =
        withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0).withNano(0)

    fun OffsetDateTime.monthYearOf() =
        MonthYear(month = monthValue, year = year)

    fun LocalDate.formatLongDate(): String =
        format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault()))

    /**
     * Null, empty or unparseable input gives "", as does an output pattern needing fields the
     * input lacks. An invalid pattern throws, because both formatters are built before the try.
     */
    fun convertDateFormat(
        date: String?,
        fromDateFormat: String = "E MMM d H:m:s z yyyy",
        toDateFormat: String = "yyyy-MM-dd",
    ): String {
        var convertedDate = ""
        val inputFormat = DateTimeFormatter.ofPattern(fromDateFormat, Locale.UK)
        val outputFormat = DateTimeFormatter.ofPattern(toDateFormat, Locale.UK)
        if (date?.isNotEmpty() == true) {
            try {
                val parsedDate = inputFormat.parse(date)
                if (parsedDate != null) {
                    convertedDate = outputFormat.format(parsedDate)
                }
            } catch (e: Exception) {
                // Unparseable dates fall back to an empty string
            }
        }
        return convertedDate
    }

    fun LocalDate.formatDateForDateFieldUiDisplay(context: Context): String {
        // Any other day prints like "05 March 2024", since LocalDate.toString gives yyyy-MM-dd.
        return if (isEqual(LocalDate.now(ZoneId.of("Europe/London")))) {
            DefaultTranslator.translate("i18n.common.today", context)
        } else {
            convertDateFormat(
                this.toString(),
                "yyyy-MM-dd",
                "dd MMMM yyyy"
            )
        }
    }

    /**
     * Each part ends in a space and the month part always prints. MonthYear(3, 1) gives "1 year 3
     * months " and MonthYear(0, 2) gives "2 years 0 month ".
     */
    fun formatMonthYearDiff(diff: MonthYear): String {
        var resp = when (diff.year) {
            0 -> ""
            1 -> "%s %s ".format(diff.year.toString(), "year")
            else -> "%s %s ".format(diff.year.toString(), "years")
        }

        resp += when (diff.month) {
            0, 1 -> "%s %s ".format(diff.month, "month")
            else -> "%s %s ".format(diff.month.toString(), "months")
        }

        return resp
    }

    /**
     * A failed conversion leaves just "Label: ".
     */
    fun formatLabelledDate(label: String, date: String, sourceDateFormat: String, targetDateFormat: String) =
        "%s: %s".format(label, convertDateFormat(date, sourceDateFormat, targetDateFormat))

    /** The London day a server date falls on, as the start of that day; null when it cannot be read. */
    fun toOffsetDate(date: String): OffsetDateTime? = try {
        // XX accepts Z or +0100 but not +01:00. The instant moves to London before the day is
        // taken, so 2024-06-30T23:30:00Z gives 2024-07-01T00:00+01:00.
        OffsetDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]XX"))
            .atZoneSameInstant(ZoneId.of("Europe/London")).toLocalDate().atStartOfDay(ZoneId.of("Europe/London")).toOffsetDateTime()
    } catch (e: Exception) {
        // The fallback keeps the written date without converting it, so
        // "2024-06-30T23:30:00+01:00" gives 30 June at London midnight.
        try { LocalDate.parse(date.take(10)).atStartOfDay(ZoneId.of("Europe/London")).toOffsetDateTime() } catch (e: Exception) { null }
    }

    fun String.parseLondonDateTime(): OffsetDateTime? {
        return try {
            // The month comes first, so "03/05/2024 14:30" is 5 March at 14:30 London time.
            val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm").withZone(ZoneId.of("Europe/London"))
            ZonedDateTime.parse(this, formatter).toOffsetDateTime()
        } catch (e: Exception) {
            null
        }
    }

    fun OffsetDateTime.toMonthYear(): MonthYear {
        return MonthYear(monthValue, year)
    }

    /**
     * Compares calendar month and day only, ignoring time and offset: born 2000-06-15 with now
     * 2024-06-14 gives 23.
     */
    fun OffsetDateTime.age(customNow: OffsetDateTime = OffsetDateTime.now()): Int {
        var years = customNow.year - year
        if (customNow.month < month) {
            years--
        } else if (customNow.month == month &&
            customNow.dayOfMonth < dayOfMonth
        ) {
            years--
        }
        return years
    }

    fun OffsetDateTime.daysBetween(date2: OffsetDateTime): Long {

        // Works on instants and truncates toward zero. 36 hours gives 1, a London
        // midnight-to-midnight across the spring clock change (23 hours) gives 0, and an earlier
        // date2 gives a negative count.
        val diff = date2.toEpochSecond() * 1000 - toEpochSecond() * 1000

        return TimeUnit.MILLISECONDS.toDays(diff)
    }

    fun OffsetDateTime.toDateParts(): Triple<String, String, String> {
        // Returns ("HH:mm", two-digit day, full month name in the default locale), and dayOfWeek
        // holds the month name. 09:07 on 5 March gives ("09:07", "05", "March").
        val dayOfWeek = this.format(DateTimeFormatter.ofPattern("MMMM"))

        val day = if (dayOfMonth.toString().length == 1) "0$dayOfMonth" else dayOfMonth.toString()
        val hourText = if (hour.toString().length == 1) "0$hour" else hour.toString()
        val min = if (minute.toString().length == 1) "0$minute" else minute.toString()
        val formattedTime = "$hourText:$min"
        return Triple(formattedTime, day, dayOfWeek)
    }

    /**
     * A null string or a null parse gives null; otherwise the result is the today text or dd MMMM
     * yyyy.
     */
    fun getDisplayDateForPaymentJourney(dateString: String?, context: Context): String? {
        return dateString
            ?.let { AnalyticsPageRegistry.fromServerDataStringToDate(it) }
            ?.toLocalDate()
            ?.let { it.formatDateForDateFieldUiDisplay(context) }
    }

    /**
     * Same, but through fromObieConsentServerDataStringToDate.
     */
    fun getDisplayFormattedForPaymentJourney(dateString: String?, context: Context): String? {
        return dateString
            ?.let { AnalyticsPageRegistry.fromObieConsentServerDataStringToDate(it) }
            ?.toLocalDate()
            ?.let { it.formatDateForDateFieldUiDisplay(context) }
    }

    /**
     * Anything other than the today text becomes PaymentStrings.unknownDate, including null or
     * unreadable input.
     */
    fun formatPaymentDate(dateString: String?, context: Context): String{
        val displayDate = getDisplayDateForPaymentJourney(dateString, context)

        return if (displayDate == DefaultTranslator.translate("i18n.common.today", context)){
            DefaultTranslator.translate("i18n.common.today", context)
        } else {
            context.getString(PaymentStrings.unknownDate)
        }
    }

    /** A payment's effect date as the payment analytics report it: [formatPaymentDate]. */
    fun formatEffectDate(dateString: String?, context: Context): String = formatPaymentDate(dateString, context)

    /**
     * Mirrors formatPaymentDate, using the consent parser.
     */
    fun formatPaymentDateFormatted(dateString: String?, context: Context): String{
            val displayDate = getDisplayFormattedForPaymentJourney(dateString, context)

        return if (displayDate == DefaultTranslator.translate("i18n.common.today", context)){
            DefaultTranslator.translate("i18n.common.today", context)
        } else {
           context.getString(PaymentStrings.unknownDate)
        }
    }



    /**
     * Both dates move to the first of their month. With now in April 2024, April 2021 gives true
     * and May 2021 (2 years 11 months) gives false.
     */
    fun OffsetDateTime.isAtLeastThreeYearsAgo(): Boolean {
        val expirationDate = this.toFirstDayOfMonth()
        val currentDate = OffsetDateTime.now(ZoneId.of("Europe/London")).toFirstDayOfMonth()
        val expirationLocalDate = expirationDate.toLocalDate()
        val currentLocalDate = currentDate.toLocalDate()
        val monthYearDifference = diffMonthYear(expirationLocalDate, currentLocalDate)
        return monthYearDifference.year >= 3
    }



    /**
     * Strictly after, so equal instants or a null give false.
     */
    fun isAfterNullSafe(earlier: OffsetDateTime?, later: OffsetDateTime?): Boolean {
        return if (earlier != null && later != null) {
            later.isAfter(earlier)
        } else {
            false
        }
    }

    /**
     * A date in a later month than customNow gives a negative year.
     */
    fun LocalDate.monthYearSinceNow(customNow: LocalDate = LocalDate.now(ZoneId.of("Europe/London"))): MonthYear =
        diffMonthYear(this, customNow)

    /**
     * Days are ignored: 2023-11-30 with now 2024-02-01 gives 12 + 2 - 11 = 3, and future dates go
     * negative.
     */
    fun OffsetDateTime.monthsUntilNow(): Int {
        val now = OffsetDateTime.now(ZoneId.of("Europe/London"))
        val dateWithDayOfMonthCheck = this.withDayOfMonth(1)
        val nowWithDayOfMonthCheck = now.withDayOfMonth(1)
        return (nowWithDayOfMonthCheck.year - this.year) * 12 + nowWithDayOfMonthCheck.monthValue - dateWithDayOfMonthCheck.monthValue
    }

    /** Whole years, as [age] counts them. */
    fun OffsetDateTime.fullYearsBetween(customNow: OffsetDateTime = OffsetDateTime.now()): Int = age(customNow)

    /** Whole months and years from start to end (days ignored); zero when either is missing. */
    fun monthYearBetween(start: OffsetDateTime?, end: OffsetDateTime?): MonthYear =
        if (start != null && end != null) diffMonthYear(start.toLocalDate(), end.toLocalDate()) else MonthYear(0, 0)

    /** The text read with the pattern, in London time when it names no offset; null when it does not match. */
    fun parseDateTime(date: String?, pattern: String): OffsetDateTime? = try {
        // A null date, a bad pattern, or a pattern without time fields throws here and gives null.
        ZonedDateTime.parse(date, DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.of("Europe/London"))).toOffsetDateTime()
    } catch (e: Exception) {
        null
    }

    fun monthYearBetweenStrings(startDateString: String, endDateString: String): MonthYear {
        // Malformed text throws DateTimeParseException. "2021-11-20" to "2023-02-03" gives
        // MonthYear(3, 1).
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.UK)
        val startDate = LocalDate.parse(startDateString, formatter)
        val endDate = LocalDate.parse(endDateString, formatter)
        return diffMonthYear(startDate, endDate)
    }

    /** A consent's date (and time) as the consent screens show it; see DateFormatter2's helper. */
    fun formatConsentTime(str: String, displayTime: Boolean): String =
        with(DateFormatter2.DateFormatHelpers) { AnalyticsPageRegistry.formatConsentTime(str, displayTime) }
}
