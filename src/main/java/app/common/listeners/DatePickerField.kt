/*
 * Turns an EditText into a date field that can't be typed into: a click hides the keyboard and
 * opens a DatePickerDialog seeded from selectedDate, and onDateSet writes the chosen day back as
 * formatted text and hands it to the optional listener.
 */
package app.common.listeners

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.EditText
import app.common.setOneShotClickListener
import app.format.DateFormatter2
import app.format.KeyboardController
import java.time.OffsetDateTime
import java.time.ZoneId

class DatePickerField(
    private val editText: EditText,
    private val context: Context,
    private val minYear: Int,
    private val maxYear: Int,
    private val listener: DateSelectionListener?,
    date: OffsetDateTime = OffsetDateTime.now(ZoneId.of("Europe/London")))
    : DatePickerDialog.OnDateSetListener, DateFormatter2, KeyboardController {

    private var selectedDate: OffsetDateTime = date

    init {
        // Off so that a touch fires the click handler instead of first taking focus.
        editText.isFocusableInTouchMode = false
        editText.setOneShotClickListener {
            context.hideKeyboard(it)
            showDatePicker()
        }
        selectedDate = selectedDate.withHour(0).withMinute(0).withSecond(0).withNano(0)
    }

    private fun showDatePicker() {
        // The dialog counts months from 0, so March is passed as 2.
        val datePicker = DatePickerDialog(context, this@DatePickerField,
                selectedDate.year, selectedDate.monthValue - 1,
                selectedDate.dayOfMonth)

        // Each bound keeps the current day and time with only the year replaced, then goes from
        // epoch seconds to the milliseconds DatePicker expects.
        val maxOffsetTime = OffsetDateTime.now(ZoneId.of("Europe/London")).withYear(maxYear)
        datePicker.datePicker.maxDate = maxOffsetTime.toEpochSecond() * 1000 // in millis

        val minOffsetTime = OffsetDateTime.now(ZoneId.of("Europe/London")).withYear(minYear)
        datePicker.datePicker.minDate = minOffsetTime.toEpochSecond() * 1000 // in millis

        datePicker.show()
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Adds back the month offset; the midnight time set in init and the offset are kept.
        selectedDate = selectedDate.withYear(year).withMonth(month + 1).withDayOfMonth(dayOfMonth)
        editText.setText(formatDate(selectedDate.toLocalDate()))
        listener?.onDateSelected(selectedDate)
    }
}
