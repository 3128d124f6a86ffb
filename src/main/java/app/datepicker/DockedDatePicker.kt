/*
 * Shows an inline Material 3 calendar for choosing a day between minDate and maxDate, and reports
 * each newly chosen day through onDateSelected. Dates become UTC-midnight epoch millis for the
 * picker state and turn back into LocalDate when the selection changes. The picker runs under a
 * copied Configuration with a UK locale. A collector on the selection compares against the last
 * reported date, so the callback fires only on real changes.
 */
package app.datepicker

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.brand.appColours
import decimal.isLanguageSet
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DockedDatePicker(
    date: LocalDate?,
    minDate: LocalDate,
    maxDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
) {
    // Holds the last reported date across recompositions and starts equal to the initial
    // selection, so the value the selection flow emits on opening matches it and does not call
    // onDateSelected.
    var lastDateSelected by remember { mutableStateOf(date ?: LocalDate.now()) }
    val initialDate = date ?: LocalDate.now()
    val isEnglish = isLanguageSet(LocalContext.current)
    // The picker state works in UTC epoch millis, so the day is taken at UTC midnight; it is
    // recomputed only when initialDate changes.
    val initialSelectedDateMillis = remember(initialDate) {
        initialDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    }
    // Open on the month of the initial date, clamped to the allowed month range
    val firstOfMonth = initialDate.withDayOfMonth(1)
    val firstOfMinMonth = minDate.withDayOfMonth(1)
    val firstOfMaxMonth = maxDate.withDayOfMonth(1)
    // Example: initialDate 2024-03-15 with minDate 2024-05-10 gives firstOfMonth 2024-03-01, which
    // is before 2024-05-01, so the picker opens on May 2024.
    val displayDate = when {
        firstOfMonth.isBefore(firstOfMinMonth) -> firstOfMinMonth
        firstOfMonth.isAfter(firstOfMaxMonth) -> firstOfMaxMonth
        else -> firstOfMonth
    }
    val initialDisplayedMonthMillis = displayDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val minDateMillis = minDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    // Both bounds are UTC midnight of their day, matching the millis the picker checks, so minDate
    // and maxDate themselves stay selectable.
    val maxDateMillis = maxDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val datePickerLocale = Locale.UK
    val baseConfiguration = LocalConfiguration.current
    // Copying the current Configuration keeps every other setting, and providing it below confines
    // the UK locale, which drives month and weekday text, to the picker.
    val customConfig = Configuration(baseConfiguration).apply {
        setLocale(datePickerLocale)
    }
    CompositionLocalProvider(LocalConfiguration provides customConfig) {
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = initialSelectedDateMillis,
            initialDisplayedMonthMillis = initialDisplayedMonthMillis,
            yearRange = minDate.year..maxDate.year,
            initialDisplayMode = DisplayMode.Picker,
            selectableDates = YearRangeSelectableDates(
                minMillis = minDateMillis,
                maxMillis = maxDateMillis,
                minDate = minDate,
                maxDate = maxDate
            )
        )
        LaunchedEffect(datePickerState) {
            // Emits whenever the selected millis change; keying the effect on the state keeps one
            // collector running for it.
            snapshotFlow { datePickerState.selectedDateMillis }
                .collect { selectedDateMillis ->
                    val newDate = selectedDateMillis?.let {
                        Instant.ofEpochMilli(it)
                            .atZone(ZoneOffset.UTC)
                            .toLocalDate()
                    }
                    // A cleared selection or the same day again is ignored; only a different day
                    // updates lastDateSelected and calls back.
                    if (newDate != null && newDate != lastDateSelected) {
                        lastDateSelected = newDate
                        onDateSelected(newDate)
                    }
                }
        }
        val colours = MaterialTheme.appColours

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colours.surface)
        ) {
            val datePickerColors = DatePickerDefaults.colors(
                containerColor = colours.surface,
                navigationContentColor = if (isEnglish) colours.primary else colours.secondary,
                selectedDayContentColor = colours.surface,
            )

            // Title, headline and mode toggle are hidden, leaving only the calendar grid.
            DatePicker(
                state = datePickerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = datePickerColors,
                title = null,
                headline = null,
                showModeToggle = false
            )
        }
    }
}
