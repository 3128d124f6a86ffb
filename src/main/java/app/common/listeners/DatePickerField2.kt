/*
 * Turns a TextInputEditText into a date field. Gaining focus or a click opens a DatePickerFragment
 * seeded with the constructor values and the current selection. Every date picked there goes
 * through updateDate, which stores it in selectedDate, writes the formatted date into the field
 * and passes it to the optional callback. The constructor registers the listeners itself, so the
 * field works as soon as it is built.
 */
package app.common.listeners

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.FragmentActivity
import app.common.setOneShotClickListener
import app.format.DateFormatter2
import com.google.android.material.textfield.TextInputEditText
import java.time.OffsetDateTime
import java.time.ZoneId

class DatePickerField2(
    private val editText:TextInputEditText,
    private val context: Context,
    private val day: Int,
    private val minYear:Int,
    private val month: Int,
    private val year: Int,
    selected: OffsetDateTime?,
    private val callback: DateSelectionCallback?
): View.OnFocusChangeListener, DatePickerDialog.OnDateSetListener,
    DateFormatter2 {
    private var selectedDate: OffsetDateTime

    /**
     * With no selected value, the start date is the current time in Europe/London with the given
     * year and month. withMonth throws DateTimeException unless month is 1 to 12.
     */
    init {
        val now = OffsetDateTime.now(ZoneId.of("Europe/London"))

        // Initialize with provided values or current date
        selectedDate = if (selected != null) {
            selected
        } else {
            now.withYear(year).withMonth(month)
        }

        // Set up the EditText listener
        editText.onFocusChangeListener = this
        editText.setOneShotClickListener { showDatePicker() }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            showDatePicker()
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        updateDate(year, month, dayOfMonth)
    }

    /**
     * Each field is replaced on the previous selectedDate, so its time of day and offset carry
     * over into the new value.
     */
    private fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        selectedDate = selectedDate.withYear(year).withMonth(month).withDayOfMonth(dayOfMonth + 1)

        editText.setText(formatDate(selectedDate.toLocalDate()))
        callback?.onDateSelected(selectedDate)
    }

    private fun showDatePicker() {
        val dateBottomSheetFragment = DatePickerFragment(day,minYear,month,year,selectedDate).apply {
            setOnDateSetListener { view, year, month, dayOfMonth ->
                updateDate(year, month, dayOfMonth)
            }
        }
        // Requires context to be a FragmentActivity; any other Context throws ClassCastException
        // here.
        dateBottomSheetFragment.show((context as FragmentActivity).supportFragmentManager, "")
    }
}
