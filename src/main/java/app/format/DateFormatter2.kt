/*
 * Turns server date strings and OffsetDateTime values into display text, mostly as calendar days
 * in the Europe/London zone. It also formats sort codes, percentages, durations and title-cased
 * words. Most string-taking formatters first call fromServerDataStringToDate; when it returns
 * null, most hand the input back unchanged, while a few return null, an empty string or false.
 * DateFormatHelpers holds extension functions whose receiver is a DateFormatter2, so they run only
 * where an implementing instance and the object are both in scope, as the interface methods
 * arrange with with(DateFormatHelpers). Formatters are built on each call, and only the
 * relative-day methods read the current clock.
 */
package app.format

import app.common.AppConfig
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalQuery
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Every member has a body, so any object that declares this interface gets all of them without
 * writing code.
 */
interface DateFormatter2 {
    // Server dates are ISO date-times (an offset is optional) or plain dates; days are London days.
    fun toDisplayDateFormatGMT(dateTime: String): String =
        fromServerDataStringToDate(dateTime)?.let { DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(it) } ?: dateTime
    /** A picked day as read out and shown: "5 March 2024". */
    fun formatDate(date: LocalDate): String = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK).format(date)
    /** A consent date as the sharing screens show it; a last access also shows its time. */
    fun formatDisplayDate(consentDate: String, isLastAccess: Boolean): String =
        with(DateFormatHelpers) { formatConsentDate(consentDate, isLastAccess) }
    /** "Today, 5 March 2024" / "Yesterday, ..." / "5 March 2024", in the texts given. */
    fun String.toRelativeDayFormat(todayText: String, yesterdayText: String): String =
        with(DateFormatHelpers) { relativeDayText(this@toRelativeDayFormat, todayText, yesterdayText) }
    // The helpers below in the forms the account screen calls them.
    fun OffsetDateTime.formatRelative(todayText: String, yesterdayText: String): String =
        with(DateFormatHelpers) { formatRelativeDay(this@formatRelative, todayText, yesterdayText) }
    fun String.toShortDate(): String = with(DateFormatHelpers) { formatShortDate(this@toShortDate) }
    fun String.toPercentage(): String = with(DateFormatHelpers) { formatPercentage(this@toPercentage) }
    /**
     * Passes the text straight to formatSortCode, so '12-34-56' and '123456' both give '12-34-56'.
     */
    fun formatAccountNumber(sortCode: String): String = formatSortCode(sortCode)
    /**
     * Formats the London day of the instant, not the day in the value's own offset:
     * 2024-03-31T23:30Z is 00:30 on 1 April London summer time, so it gives '1 April 2024'.
     */
    fun toDayMonthAndYearFormat(dateTime: OffsetDateTime): String =
        DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(dateTime)
    /**
     * Uses the same pattern and zone as toDayMonthAndYearFormat, so both return equal text for the
     * same value.
     */
    fun toDayMonthYearInGMT(dateTime: OffsetDateTime): String =
        DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(dateTime)
    fun toWeekDaysDayMonthAndYearFormat(dateTime: OffsetDateTime): String =
        DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(dateTime)
    /**
     * Both instants are moved to London before their dates are compared, so 2024-06-01T23:30Z
     * (00:30 on 2 June in London) and 2024-06-02T10:00Z count as the same day, though their UTC
     * dates differ.
     */
    fun isSameDay(dateTime: OffsetDateTime, compareWith: OffsetDateTime): Boolean =
        dateTime.atZoneSameInstant(ZoneId.of("Europe/London")).toLocalDate() == compareWith.atZoneSameInstant(ZoneId.of("Europe/London")).toLocalDate()
    fun toCheckDateFormat(dateTime: String): Boolean = fromServerDataStringToDate(dateTime) != null
    /**
     * Returns null rather than throwing, and callers use that null to fall back to the raw text.
     */
    fun fromServerDataStringToDate(dateTime: String): OffsetDateTime? = try {
        // First attempt: a date, optionally followed by 'T', hours and minutes, optional seconds,
        // exactly three fraction digits and an offset. Without an offset the London override zone
        // applies, so '2024-07-01T09:00' becomes 09:00+01:00. A plain date fails here because a
        // ZonedDateTime needs a time.
        ZonedDateTime.parse(dateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd['T'HH:mm[:ss][.SSS][XXX][XX]]").withZone(ZoneId.of("Europe/London"))).toOffsetDateTime()
    } catch (e: Exception) {
        // Keeps only the first ten characters, so any text starting with an ISO date becomes that
        // day's London midnight and loses its time; a timestamp with six fraction digits is one
        // example. Other text gives null.
        try { LocalDate.parse(dateTime.take(10)).atStartOfDay(ZoneId.of("Europe/London")).toOffsetDateTime() } catch (e: Exception) { null }
    }
    /**
     * A strict ISO offset date-time keeps the offset written in the text instead of moving to
     * London; text without an offset falls through to the server parser.
     */
    fun fromObieConsentServerDataStringToDate(dateTime: String): OffsetDateTime? =
        try { OffsetDateTime.parse(dateTime) } catch (e: Exception) { fromServerDataStringToDate(dateTime) }
    fun isSameDayComparisonWithString(comparisonTime: String, compareWith: OffsetDateTime): Boolean =
        fromServerDataStringToDate(comparisonTime)?.let { isSameDay(it, compareWith) } ?: false
    // A six-digit sort code in pairs ("123456" gives "12-34-56"); anything else is shown as it comes.
    fun formatSortCode(sortCode: String): String =
        sortCode.replace("-", "").let { if (it.length == 6) it.chunked(2).joinToString("-") else sortCode }
    /** Each word starts upper case: "EVERYDAY account" gives "Everyday Account". */
    fun capitalizeFirstLetterForEachWord(text: String): String = text.toTitleCase()
    /** An account's product name as the consent screens title it, each word capitalised. */
    fun formatProductName(name: String): String = name.toTitleCase()
    // A server date as a file name part, "2024-03-31"; an unreadable date is used as it comes.
    fun toFileDateFormat(dateTime: String): String =
        fromServerDataStringToDate(dateTime)?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) } ?: dateTime
    /** A moment as the server writes a day: "2024-03-31" (London day). */
    fun formatDateString(dateTime: OffsetDateTime): String? =
        DateTimeFormatter.ISO_LOCAL_DATE.format(dateTime.atZoneSameInstant(ZoneId.of("Europe/London")))
    /** A server date as shown: "31 March 2024"; null when it cannot be read. */
    fun formatDateString(dateTime: String): String? = fromServerDataStringToDate(dateTime)?.let { toDayMonthAndYearFormat(it) }
    /** The group (year) a server date falls in: "2024"; an unreadable date is its own group. */
    fun toGroupKey(dateTime: String): String =
        fromServerDataStringToDate(dateTime)?.atZoneSameInstant(ZoneId.of("Europe/London"))?.year?.toString() ?: dateTime
    /**
     * The teens are checked first, so 11, 12, 13 and 111 take 'th' before the last digit is read;
     * 21 gives 'st'. Negative input ends on 'th' because Kotlin's remainder keeps the sign.
     */
    fun getDaySuffix(n: Int): String = when {
        n % 100 in 11..13 -> "th"
        n % 10 == 1 -> "st"
        n % 10 == 2 -> "nd"
        n % 10 == 3 -> "rd"
        else -> "th"
    }

    /**
     * Its functions call back into the interface for parsing and for the shared day formats.
     */
    object DateFormatHelpers {
        fun DateFormatter2.formatDayMonthAndYear(str: String): String {
            val date = fromServerDataStringToDate(str)
            return date?.let { toDayMonthAndYearFormat(it) } ?: str
        }

        /**
         * Gives the same text as formatDayMonthAndYear, because both delegate to formatters with
         * the same pattern and zone.
         */
        fun DateFormatter2.formatDayMonthYear(str: String): String {
            val date = fromServerDataStringToDate(str)
            return date?.let {
                toDayMonthYearInGMT(it)
            } ?: str
        }

        /**
         * Two-digit day and month of the London day: '2024-03-05' gives '05/03/2024'.
         */
        fun DateFormatter2.formatSlashDate(str: String): String {
            return fromServerDataStringToDate(str)?.let { date ->
                DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(date)
            } ?: str
        }

        /**
         * There is no text fallback here, and with no locale given the formatter uses the JVM
         * default locale.
         */
        fun DateFormatter2.formatSlashDateOffset(dateTime: OffsetDateTime): String {
            return DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(ZoneId.of("Europe/London")).format(dateTime)
        }

        /**
         * The London year can differ from the value's own year: 2023-12-31T23:30-01:00 is 00:30 on
         * 1 January in London, giving '2024'.
         */
        fun DateFormatter2.formatYearOffset(dateTime: OffsetDateTime): String {
            return DateTimeFormatter.ofPattern("yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(dateTime)
        }

        /**
         * No zone is set, so the value's own offset decides the month. The parser returns London
         * offsets, so this is the London month, as in 'March, 2024'.
         */
        fun DateFormatter2.formatMonthYear(str: String): String {
            val formatter = DateTimeFormatter.ofPattern("MMMM, yyyy", Locale.UK)
            return fromServerDataStringToDate(str)?.let { date ->
                formatter.format(date)
            } ?: str
        }

        /**
         * Converted to London first, so 2024-06-30T23:30Z gives 'July, 2024'.
         */
        fun DateFormatter2.formatMonthYearOffset(dateTime: OffsetDateTime): String {
            return DateTimeFormatter.ofPattern("MMMM, yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(dateTime)
        }

        fun DateFormatter2.formatYear(str: String): String {
            val formatter = DateTimeFormatter.ofPattern("yyyy").withZone(ZoneId.of("Europe/London"))
            return fromServerDataStringToDate(str)?.let { date ->
                formatter.format(date)
            } ?: str
        }

        /**
         * Its output reads back through fromServerDataStringToDate as London midnight of the same
         * day.
         */
        fun DateFormatter2.formatIsoDate(dateTime: OffsetDateTime): String {
            return DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.UK).withZone(ZoneId.of("Europe/London")).format(dateTime)
        }

        /**
         * No zone is applied, so the day comes from the value's own offset and is padded to two
         * digits: 2024-03-05T10:00Z gives '05 March 2024'.
         */
        fun DateFormatter2.formatLongDate(dateTime: OffsetDateTime): String {
            return DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK).format(dateTime)
        }

        /**
         * Reads with the offset-keeping consent parser. The timed form pads the day and the
         * twelve-hour clock to two digits and adds an am/pm marker; the untimed form is unpadded,
         * as in '5 March 2024'.
         */
        fun DateFormatter2.formatConsentDateTime(str: String, displayTime: Boolean): String {
            val date = fromObieConsentServerDataStringToDate(str)
            return date?.let {
                if (displayTime) {
                    DateTimeFormatter.ofPattern("dd MMMM yyyy 'at' hh:mma", Locale.UK).withZone(ZoneId.of("Europe/London")).format(it)
                } else {
                    toDayMonthYearInGMT(it)
                }
            } ?: str
        }

        fun DateFormatter2.formatConsentDate(str: String, displayTime: Boolean): String {
            val date = fromObieConsentServerDataStringToDate(str)
            return date?.let {
                if (displayTime) {
                    // This form uses fixed GMT while the untimed form uses London, so in summer
                    // the two can show different days: 2024-07-01T00:30+01:00 shows 30 June at
                    // 11:30 here, but '1 July 2024' without time.
                    DateTimeFormatter.ofPattern("d MMMM yyyy 'at' h:mma", Locale.UK).withZone(ZoneId.of("GMT")).format(it)
                } else {
                    DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(it)
                }
            } ?: str
        }

        // Capitalises each word; "isa" is upper-cased and the app flavor is kept lower-case
        fun DateFormatter2.toTitleCase(value: String): String {
            // Lowercasing with Locale.ROOT first means only replaceFirstChar adds capitals.
            // Splitting on single spaces keeps runs of spaces as empty words, so double spaces
            // inside the text survive.
            val words = value.lowercase(Locale.ROOT).split(" ")
            var returnString = ""
            for (word in words) {
                when {
                    // 'isa' is tested before the flavor, so that word is upper-cased even when it
                    // also contains the flavor.
                    word.equals("isa", true) -> returnString += word.uppercase(Locale.UK) + " "
                    word.contains(AppConfig.getInstance().flavor, true) -> returnString += word.lowercase(Locale.UK) + " "
                    else -> returnString += word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.UK) else it.toString() } + " "
                }
            }
            // trim drops the space added after the last word, along with any leading or trailing
            // spaces from the input.
            return returnString.trim().toString()
        }

        /**
         * Keeps the value's own offset and cuts the fraction to milliseconds:
         * 2024-03-05T09:07:01.5Z gives '2024-03-05T09:07:01.500Z'.
         */
        fun DateFormatter2.formatIsoTimestamp(dateTime: OffsetDateTime): String {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS[XXX]")
            return dateTime.format(formatter)
        }

        /**
         * Gives 24-hour London wall time: 2024-07-01T08:00Z becomes '2024-07-01 09:00:00', the
         * form parseDateTime reads.
         */
        fun DateFormatter2.formatIsoDateTime(dateTime: OffsetDateTime): String {
            return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.UK).withZone(ZoneId.of("Europe/London")).format(dateTime)
        }

        /**
         * Like formatConsentDateTime, but the hour is not padded, while the timed day still is.
         */
        fun DateFormatter2.formatConsentTime(str: String, displayTime: Boolean): String {
            val date = fromObieConsentServerDataStringToDate(str)
            return date?.let {
                if (displayTime) {
                    DateTimeFormatter.ofPattern("dd MMMM yyyy 'at' h:mma", Locale.UK).withZone(ZoneId.of("Europe/London")).format(it)
                } else {
                    toDayMonthYearInGMT(it)
                }
            } ?: str
        }

        fun DateFormatter2.formatWeekDaysDayMonthYear(str: String): String {
            return fromServerDataStringToDate(str)?.let {
                toWeekDaysDayMonthAndYearFormat(it)
            } ?: str
        }

        /**
         * The parsed value already carries a London offset, so '2024-03-31' gives '31/03/24'.
         */
        fun DateFormatter2.formatShortDate(str: String): String {
            return fromServerDataStringToDate(str)?.let { date ->
                DateTimeFormatter.ofPattern("dd/MM/yy", Locale.UK).format(date)
            } ?: str
        }

        fun DateFormatter2.formatRelativeDay(dateTime: OffsetDateTime, todayText: String, yesterdayText: String): String {
            val currentDate = LocalDate.now(ZoneId.of("Europe/London"))
            // Re-parsing the formatted date gives the same LocalDate back. The anchor 01:00 UTC is
            // 01:00 or 02:00 in London, so it always falls on that London date.
            val today = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.UK).let { formatter ->
                LocalDate.parse(formatter.format(currentDate), formatter)
            }.atStartOfDay().plusHours(1).atOffset(ZoneOffset.UTC)

            val yesterday = today.minusDays(1)
            return when {
                isSameDay(dateTime, today) -> todayText
                isSameDay(dateTime, yesterday) -> yesterdayText
                else -> toDayMonthAndYearFormat(dateTime)
            }
        }

        /**
         * Compares year and day-of-year in each value's own offset with no zone change:
         * 2024-06-01T23:30Z and 2024-06-02T00:30+01:00 are the same instant, but this gives false
         * while isSameDay gives true.
         */
        fun DateFormatter2.isSameCalendarDay(dateTime: OffsetDateTime, otherDate: OffsetDateTime): Boolean {
            val comparisonTime = otherDate
            return dateTime.dayOfYear == comparisonTime.dayOfYear && dateTime.year == comparisonTime.year
        }

        /**
         * Accepts only an exact yyyy-MM-dd, so '2024-3-5' or a date followed by a time fails. The
         * day becomes London midnight.
         */
        fun DateFormatter2.parseIsoDate(str: String): OffsetDateTime? {
            return try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.UK)
                val localDate = LocalDate.parse(str, formatter)
                val zonedDateTime = localDate.atStartOfDay(ZoneId.of("Europe/London"))
                zonedDateTime.toOffsetDateTime()
            } catch (e: Exception) {
                // The failure goes to standard error and is swallowed, so callers see only null.
                e.printStackTrace()
                null
            }
        }

        /**
         * Accepts basic or dashed dates and optional colons in the time: '20240305T101500' becomes
         * 2024-03-05T10:15Z, and '2024-03-05' becomes midnight UTC.
         */
        fun DateFormatter2.parseFlexibleDateTime(str: String): OffsetDateTime? {
            // Define the patterns to try parsing the date string
            val patterns = listOf(
                "[yyyyMMdd][yyyy-MM-dd][['T'HH[:]mm[:]ss[.SSS]][z][Z]",
                "[yyyyMMdd][yyyy-MM-dd]"
            )
            val formatters = patterns.map { DateTimeFormatter.ofPattern(it) }

            // Try parsing LocalDateTime with the first pattern
            val localDateTime: OffsetDateTime? = try {
                // parseBest returns the first query that succeeds, so the cast runs only on a
                // LocalDateTime. A zone name or offset in the text yields a ZonedDateTime.
                formatters[0].parseBest(str, TemporalQuery { ZonedDateTime.from(it) }, TemporalQuery { LocalDateTime.from(it) }).let {
                    if (it is ZonedDateTime) it.toOffsetDateTime() else (it as LocalDateTime).atOffset(ZoneOffset.UTC)
                }
            } catch (e: Exception) {
                null
            }

            // If the first parsing attempt fails, try LocalDate with the second pattern
            val localTime: LocalDateTime? = if (localDateTime == null) {
                try {
                    LocalDate.parse(str, formatters[1]).atStartOfDay()
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            // Return the parsed result (in UTC when no offset is given) or null if both attempts fail
            return localDateTime ?: localTime?.atOffset(ZoneOffset.UTC)
        }

        /**
         * Reads London wall time with a space separator and no fraction or offset: '2024-07-01
         * 09:00:00' gives 09:00+01:00.
         */
        fun DateFormatter2.parseDateTime(str: String): OffsetDateTime? {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Europe/London"))
            return try {
                ZonedDateTime.parse(str, formatter).toOffsetDateTime()
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Empty or unreadable text gives an empty string rather than the raw text.
         */
        fun DateFormatter2.relativeDayText(dateTime: String, todayText: String, yesterdayText: String): String {
            return if (dateTime.isNotEmpty() && toCheckDateFormat(dateTime)) {
                // now() uses the system zone, but isSameDay moves both sides to London, so only
                // the instant matters.
                val dateTimeNow = OffsetDateTime.now()
                when {
                    isSameDayComparisonWithString(dateTime, dateTimeNow) -> String.format("%s", todayText) + ", " + toDisplayDateFormatGMT(dateTime)
                    isSameDayComparisonWithString(dateTime, dateTimeNow.minusDays(1)) -> String.format("%s", yesterdayText) + ", " + toDisplayDateFormatGMT(dateTime)
                    else -> toDisplayDateFormatGMT(dateTime)
                }
            } else {
                ""
            }
        }

        // Splits the value into dash-separated groups (2-2-rest, or 2-rest when shorter)
        fun DateFormatter2.formatSplitDashes(str: String): String {
            // '123456' gives '12-34-56' and '1234' gives '12-34-', with an empty last group. Text
            // under four characters throws here.
            return try {
                String.format("%s-%s-%s", str.substring(0, 2), str.substring(2, 4), str.substring(4, str.length))
            } catch (e: StringIndexOutOfBoundsException) {
                var newStr = str
                try {
                    // Two or three characters give '12-' or '12-3'. Under two characters this
                    // throws as well, so the input comes back unchanged.
                    newStr = String.format("%s-%s", str.substring(0, 2), str.substring(2, str.length))
                } catch (exception: StringIndexOutOfBoundsException) {
                    // Do nothing, just continue with the original value of newStr
                }
                newStr
            }
        }

        fun DateFormatter2.removeSpaces(str: String): String {
            return str.replace(" ", "")
        }

        fun DateFormatter2.parseOffsetDateTime(str: String): OffsetDateTime? {
            // Needs three fraction digits and an offset such as 'Z', '+01:00' or '+0100'. Both
            // offset sections are optional in the pattern, but an OffsetDateTime cannot be built
            // without one, so text lacking it gives null.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS[XXX][XX]", Locale.UK)
            return try {
                OffsetDateTime.parse(str, formatter)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * The suffix and the formatter both use London, so the number and suffix agree:
         * 2024-06-21T23:30Z gives '22nd June 2024'.
         */
        fun DateFormatter2.formatDateWithOrdinalSuffix(dateTime: OffsetDateTime): String {
            val suffix = getDaySuffix(dateTime.atZoneSameInstant(ZoneId.of("Europe/London")).dayOfMonth)
            val formatter = DateTimeFormatter.ofPattern("d'$suffix' MMMM yyyy", Locale.UK)
                .withZone(ZoneId.of("Europe/London"))
            return dateTime.format(formatter)
        }

        fun DateFormatter2.formatLongDateGmt(dateTime: String): String {
            return fromServerDataStringToDate(dateTime)?.let {
                DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(it)
            } ?: dateTime
        }

        /**
         * Matches formatLongDateGmt on readable text, but gives null instead of the raw text.
         */
        fun DateFormatter2.formatLongDateGmtOrNull(dateTime: String): String? {
            return fromServerDataStringToDate(dateTime)?.let {
                try {
                    DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK).withZone(ZoneId.of("Europe/London")).format(it)
                } catch (e: Exception) {
                    null
                }
            }
        }

        fun DateFormatter2.formatPercentage(str: String): String {
            // trim allows surrounding spaces, so ' 7 ' gives '7.00%'. '%.2f' rounds a BigDecimal
            // half-up, so '12.345' gives '12.35%'.
            val bigDecimalValue = str.trim().toString().toBigDecimalOrNull()
            return bigDecimalValue?.let {
                // The value is rounded to two places with a literal percent sign appended, so 12.5
                // prints as "12.50%". When toBigDecimalOrNull yields null, the result is an empty string.
                String.format("%s%%", String.format(Locale.UK, "%.2f", it))
            } ?: ""
        }

        /**
         * The % 60 drops whole hours: 3,725,000 ms formats as minutes '2' and seconds '05'. Each
         * text is used as a format pattern, with the number passed as a string.
         */
        fun DateFormatter2.formatDuration(millis: Long, minutesText: String, secondsText: String): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
            val minutesFormatted = String.format(Locale.UK, "%01d", minutes)
            val secondsFormatted = String.format(Locale.UK, "%02d", seconds)
            return String.format(minutesText, minutesFormatted) + " " + String.format(secondsText, secondsFormatted)
        }

        /**
         * Uses the same rule as getDaySuffix, so both give the same suffix for every n.
         */
        fun DateFormatter2.getOrdinalSuffix(n: Int): String {
            return when (n % 100) {
                11, 12, 13 -> "th"
                else -> when (n % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
            }
        }

        /**
         * Zeroes the time but keeps the parsed offset, so '2024-03-31T12:00' gives
         * 2024-03-31T00:00+01:00, although London was at +00:00 at that midnight.
         */
        fun DateFormatter2.startOfDay(str: String): OffsetDateTime? {
            return fromServerDataStringToDate(str)?.let { date ->
                date.withHour(0)
                    .withMinute(0)
                    .withSecond(0)
                    .withNano(0)
            }
        }

        /**
         * London gives +01:00 in summer and GMT gives +00:00, so 1 July 2024 becomes 00:00+01:00
         * or 00:00Z. Out-of-range values make ZonedDateTime.of throw a DateTimeException.
         */
        fun DateFormatter2.createDate(year: Int, month: Int, day: Int, europeLondon: Boolean): OffsetDateTime {
            return if (europeLondon) {
                ZonedDateTime.of(year, month, day, 0, 0, 0, 0, ZoneId.of("Europe/London"))
                    .toOffsetDateTime()
            } else {
                ZonedDateTime.of(year, month, day, 0, 0, 0, 0, ZoneId.of("GMT"))
                    .toOffsetDateTime()
            }
        }

        /**
         * Needs three fraction digits and an offset such as '+0100'; text without an offset gives
         * null.
         */
        fun DateFormatter2.parseIsoDateTimeWithZone(str: String): OffsetDateTime? {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneId.of("Europe/London"))
            return try {
                ZonedDateTime.parse(str, formatter).toOffsetDateTime()
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Text without an offset, or not matching this pattern, makes OffsetDateTime.parse throw a
         * DateTimeParseException.
         */
        fun DateFormatter2.isSameDayAsString(str: String, otherDate: OffsetDateTime): Boolean {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS[XX]")
            val dateTime = OffsetDateTime.parse(str, formatter)
            return isSameDay(dateTime, otherDate)
        }

        fun DateFormatter2.replaceNewlines(str: String): String {
            // '\r\n' leaves the '\r' followed by a space.
            return str.replace("\n", " ")
        }

        fun DateFormatter2.removeBrackets(value: String): String {
            return value.replace("[", "").replace("]", "")
        }

        /**
         * No locale is given, so weekday and month names follow the JVM default. In English,
         * 2024-03-22T12:00Z gives 'Friday, 22nd Mar 2024'.
         */
        fun DateFormatter2.formatWeekdayOrdinalDate(dateTime: OffsetDateTime): String {
            val suffix = getDaySuffix(dateTime.atZoneSameInstant(ZoneId.of("Europe/London")).dayOfMonth)
            val formatter = DateTimeFormatter.ofPattern("EEEE, d'$suffix' MMM yyyy")
                .withZone(ZoneId.of("Europe/London"))
            return dateTime.format(formatter)
        }

        // With an empty formatType, formatString1 itself is used as the pattern
        fun DateFormatter2.formatTemplate(formatType: String, formatString1: String, formatString2: String): String {
            // For example, '%s of %s' with '3' and '10' gives '3 of 10', and '' with 'Step %s' and
            // '2' gives 'Step 2'.
            return when (formatType.isEmpty()) {
                true -> String.format(formatString1, formatString2)
                else -> String.format(formatType, formatString1, formatString2)
            }
        }

        fun DateFormatter2.isValidDate(str: String): Boolean {
            return fromServerDataStringToDate(str)?.let { true } ?: false
        }

        /**
         * Day and suffix use the value's own offset, so 2024-06-21T23:30Z gives '21st June 2024'
         * here but '22nd June 2024' from formatDateWithOrdinalSuffix.
         */
        fun DateFormatter2.formatOrdinalDate(dateTime: OffsetDateTime): String {
            val suffix = getDaySuffix(dateTime.dayOfMonth)
            val formatter = DateTimeFormatter.ofPattern("d'$suffix' MMMM yyyy", Locale.UK)
            return formatter.format(dateTime)
        }

        /**
         * London midnight is formatted back in London, so the printed day matches the given date:
         * 2024-03-05 gives '05 Mar 2024'.
         */
        fun DateFormatter2.formatShortMonthDate(date: LocalDate): String {
            val ukTimezone = ZoneId.of("Europe/London")
            val londonDateTime = date.atStartOfDay(ukTimezone)
            val offsetDateTime = londonDateTime.toOffsetDateTime()

            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.UK)
                .withZone(ukTimezone) // Apply UK timezone for formatting

            return formatter.format(offsetDateTime)
        }
    }
}
