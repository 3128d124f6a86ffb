/*
 * Shows a UK-locale Material 3 date picker for payment dates and limits which days can be picked
 * by payment type, frequency, bank holidays and an optional start/end date pair. The composable
 * works out a working-day flag and an upper bound, then picks a default date with
 * findFirstSelectableDate. Each calendar cell is checked by isSelectableDate plus a strict
 * before-end or after-start test. Picks flow from DatePickerState through a snapshotFlow into
 * selectedDateState and onDateSelected. When no date is passed in, the computed default is also
 * reported once through onDateSelected.
 */
package app.datepicker

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.brand.getAppColours
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale

/**
 * minDate and maxDate default to today in Europe/London, so unless callers pass a range, only
 * today falls inside it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentDockedDatePicker(
    paymentType: StandingOrderDateType,
    selectedDate: LocalDate?,
    minDate: LocalDate = LocalDate.now(ZoneId.of("Europe/London")),
    maxDate: LocalDate = LocalDate.now(ZoneId.of("Europe/London")),
    frequency: PaymentFrequency? = null,
    onDateSelected: (LocalDate) -> Unit,
    bankHolidays: List<LocalDate> = emptyList(),
    startDate: LocalDate? = null,
    endDate: LocalDate? = null
) {
    // Determine if NaPS working day rules apply
    val naPsWorkingDayEnabled = when (paymentType) {
        StandingOrderDateType.FUTURE_DATED -> false // Always false for future-dated payments
        StandingOrderDateType.STANDING_ORDER_START_DATE, 
        StandingOrderDateType.STANDING_ORDER_END_DATE -> when (frequency) {
            // A true flag makes isSelectableDate accept weekends and bank holidays for
            // standing-order dates; any other frequency, or a null one, keeps working days only.
            PaymentFrequency.MONTHLY,
            PaymentFrequency.EVERY_OTHER_MONTH,
            PaymentFrequency.QUARTERLY,
            PaymentFrequency.HALF_YEARLY,
            PaymentFrequency.ANNUALLY -> true
            else -> false
        }
    }

    // For start date, limit max date to the day before the end date if it exists
    val effectiveMaxDate = when (paymentType) {
        // For example, an endDate on the 15th gives an upper bound of the 14th.
        StandingOrderDateType.STANDING_ORDER_START_DATE -> {
            // End date is exclusive, so subtract one day
            endDate?.minusDays(1) ?: maxDate
        }
        else -> maxDate
    }

    // Calculate effective start date for selection based on payment type
    val effectiveStartDate = selectedDate ?: when (paymentType) {
        // Future-dated defaults may land on today and ignore the working-day flag, matching the
        // validator's allowToday for this type.
        StandingOrderDateType.FUTURE_DATED -> findFirstSelectableDate(
            startDate = LocalDate.now(ZoneId.of("Europe/London")),
            minDate = minDate,
            maxDate = maxDate,
            bankHolidays = bankHolidays,
            naPsWorkingDayEnabled = false,
            allowToday = true,
            paymentType = paymentType
        )
        // The search starts at today but rejects it, so the earliest default is tomorrow.
        StandingOrderDateType.STANDING_ORDER_START_DATE -> findFirstSelectableDate(
            startDate = LocalDate.now(ZoneId.of("Europe/London")),
            minDate = minDate,
            maxDate = effectiveMaxDate,
            bankHolidays = bankHolidays,
            naPsWorkingDayEnabled = naPsWorkingDayEnabled,
            allowToday = false,
            paymentType = paymentType
        )
        StandingOrderDateType.STANDING_ORDER_END_DATE -> {
            // Starting one day after startDate lets the default pass the validator's strict
            // isAfter(startDate) test. With no startDate it starts at today, which is rejected, so
            // the result is tomorrow or later.
            val effectiveStartDateForEnd = startDate?.plusDays(1) ?: LocalDate.now(ZoneId.of("Europe/London"))
            findFirstSelectableDate(
                startDate = effectiveStartDateForEnd,
                minDate = minDate,
                maxDate = effectiveMaxDate,
                bankHolidays = bankHolidays,
                naPsWorkingDayEnabled = naPsWorkingDayEnabled,
                allowToday = false,
                paymentType = paymentType
            )
        }
    }

    // Keyed on both inputs so the local copy resets when the parent changes them; it is compared
    // against picker emissions to drop repeat callbacks.
    var selectedDateState by remember(selectedDate, effectiveStartDate) { 
        mutableStateOf(selectedDate ?: effectiveStartDate) 
    }
    // DatePicker counts days as UTC-midnight epoch millis, so converting at UTC keeps the same
    // calendar day whatever the device zone; day 0 is the epoch and each day adds 86,400,000.
    val initialDate = remember(effectiveStartDate) { 
        effectiveStartDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() 
    }
    // The grid opens on the month holding the default, given as that month's first day at UTC
    // midnight.
    val initialMonth = remember(effectiveStartDate) {
        val firstOfMonth = effectiveStartDate.withDayOfMonth(1)
        firstOfMonth.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    }
    val locale = Locale.UK
    val config = LocalConfiguration.current
    // A copy is changed rather than the shared configuration, so only the picker inside this
    // provider sees the UK locale for month and weekday text.
    val configuration = Configuration(config)
    configuration.setLocale(locale)
    CompositionLocalProvider(LocalConfiguration provides configuration) {
        // yearRange sets which years the picker offers; isSelectableYear below also disables years
        // after effectiveMaxDate.
        val yearRange = IntRange(minDate.year, maxDate.year)
        val selectableDateValidator = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Cells arrive as UTC-midnight millis, so decoding at UTC gives back the same
                // calendar day.
                val date = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate()
                // Today is read on every call, so which cells are enabled changes once London
                // passes midnight.
                val today = LocalDate.now(ZoneId.of("Europe/London"))
                val allowToday = paymentType == StandingOrderDateType.FUTURE_DATED
                val baseChecks = isSelectableDate(
                    date = date,
                    minDate = minDate,
                    maxDate = effectiveMaxDate,
                    bankHolidays = bankHolidays,
                    naPsWorkingDayEnabled = naPsWorkingDayEnabled,
                    allowToday = allowToday,
                    paymentType = paymentType,
                    today = today
                )
                // Start dates must fall strictly before endDate and end dates strictly after
                // startDate. With a startDate on the 10th, the 10th is disabled and the 11th can
                // pass.
                val exclusivityChecks = when (paymentType) {
                    StandingOrderDateType.STANDING_ORDER_START_DATE -> {
                        val isBeforeEndDate = endDate == null || date.isBefore(endDate)
                        isBeforeEndDate
                    }
                    StandingOrderDateType.STANDING_ORDER_END_DATE -> {
                        val isAfterStartDate = startDate == null || date.isAfter(startDate)
                        isAfterStartDate
                    }
                    else -> true
                }
                return baseChecks && exclusivityChecks
            }
            override fun isSelectableYear(year: Int): Boolean {
                return year in minDate.year..effectiveMaxDate.year
            }
        }
        // These values only seed the remembered state. Later changes to initialDate or
        // initialMonth do not move a picker that already exists.
        val state: DatePickerState = rememberDatePickerState(
            initialSelectedDateMillis = initialDate,
            initialDisplayedMonthMillis = initialMonth,
            yearRange = yearRange,
            initialDisplayMode = DisplayMode.Picker,
            selectableDates = selectableDateValidator
        )
        // snapshotFlow first emits the seeded selection, which already equals selectedDateState,
        // so no callback fires until the user picks a different day. A null selection is ignored.
        LaunchedEffect(state) {
            snapshotFlow { state.selectedDateMillis }
                .collect { millis ->
                    if (millis != null) {
                        val newDate = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                        if (newDate != selectedDateState) {
                            selectedDateState = newDate
                            onDateSelected(newDate)
                        }
                    }
                }
        }
        // Only when the caller has no date is the computed default pushed back, once per new
        // default, so the caller's state matches the highlighted day.
        LaunchedEffect(effectiveStartDate) {
            if (selectedDate == null) {
                selectedDateState = effectiveStartDate
                onDateSelected(effectiveStartDate)
            }
        }
        // Selected days show background-coloured text on an accent container.
        val colors = DatePickerDefaults.colors(
            containerColor = MaterialTheme.getAppColours().background,
            navigationContentColor = MaterialTheme.getAppColours().accent,
            selectedYearContainerColor = MaterialTheme.getAppColours().accent,
            selectedDayContentColor = MaterialTheme.getAppColours().background,
            selectedDayContainerColor = MaterialTheme.getAppColours().accent
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.getAppColours().background),
            contentAlignment = Alignment.Center
        ) {
            // Title, headline and mode toggle are hidden, leaving only the calendar grid.
            DatePicker(
                state = state,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                colors = colors,
                title = null,
                headline = null,
                showModeToggle = false
            )
        }
    }
}

/**
 * Walks day by day from the later of startDate and minDate up to maxDate inclusive, and returns
 * the first day isSelectableDate accepts, judged against today in Europe/London. For example,
 * starting on a Saturday with working days only and no holidays gives the following Monday.
 */
fun findFirstSelectableDate(
    startDate: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    bankHolidays: List<LocalDate>,
    naPsWorkingDayEnabled: Boolean,
    allowToday: Boolean,
    paymentType: StandingOrderDateType
): LocalDate {
    var currentDate = if (startDate.isBefore(minDate)) minDate else startDate
    while (currentDate <= maxDate) {
        if (isSelectableDate(
                currentDate,
                minDate,
                maxDate,
                bankHolidays,
                naPsWorkingDayEnabled,
                allowToday,
                paymentType
            )
        ) {
            return currentDate
        }
        currentDate = currentDate.plusDays(1)
    }
    // When nothing in range qualifies, or startDate is after maxDate, the result is minDate even
    // if minDate itself fails the checks.
    return minDate
}

/**
 * Applies the today and range checks first, then rules for each payment type. The composable's
 * validator passes today explicitly, while findFirstSelectableDate relies on the default.
 */
fun isSelectableDate(
    date: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    bankHolidays: List<LocalDate>,
    naPsWorkingDayEnabled: Boolean,
    allowToday: Boolean,
    paymentType: StandingOrderDateType,
    today: LocalDate = LocalDate.now(ZoneId.of("Europe/London"))
): Boolean {
    val isWeekend = date.dayOfWeek in listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
    // Matches exact LocalDate values only, so the list must hold every holiday date to be blocked.
    val isBankHoliday = date in bankHolidays
    val isToday = date == today
    val isFuture = date.isAfter(today)
    val isInPeriod = !date.isBefore(minDate) && !date.isAfter(maxDate)
    
    // Early return for basic validation
    if (!allowToday && isToday) return false
    // Both bounds are inclusive, so minDate and maxDate themselves can be picked.
    if (!isInPeriod) return false
    
    // Payment type specific validation
    return when (paymentType) {
        // Weekends and bank holidays are rejected only when after today, so today passes whatever
        // its weekday.
        StandingOrderDateType.FUTURE_DATED -> {
            // Future weekends and future bank holidays are not selectable
            if (isWeekend && isFuture) {
                false
            } else {
                if (isBankHoliday && isFuture) {
                    false
                } else {
                    // Allow all other dates (weekdays, past dates, etc.)
                    true
                }
            }
        }
        // With the working-day flag on, any in-range date other than today passes, including
        // weekends and holidays; with it off, only weekdays not in bankHolidays pass.
        StandingOrderDateType.STANDING_ORDER_START_DATE -> {
            // For standing order start date, follow the naPsWorkingDayEnabled logic
            if (naPsWorkingDayEnabled) true else !isWeekend && !isBankHoliday
        }
        // Uses the same rule as start dates; the strict after-start test is applied separately in
        // the composable.
        StandingOrderDateType.STANDING_ORDER_END_DATE -> {
            // For standing order end date, follow the naPsWorkingDayEnabled logic
            if (naPsWorkingDayEnabled) true else !isWeekend && !isBankHoliday
        }
    }
}
