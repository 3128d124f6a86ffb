/*
 * Shows a month-and-year picker whose limits and starting value come from the fragment arguments.
 * Two number pickers are inflated from one layout, and their change listeners keep the pair inside
 * the minimum and maximum month-year bounds. The month listener undoes a step that would cross a
 * bound. The year listener clamps the month when the year lands on a bound year. The positive
 * button passes year and month to the listener set through setOnDateSetListener; if none was set,
 * nothing is reported.
 */
package app.common.listeners

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.resources2.Ids
import app.resources2.Layouts
import decimal.getLocalizedText
import java.time.OffsetDateTime

/**
 * Month and year picker only; the day is not chosen and is always reported as 0. The bounds and
 * the selection travel in the arguments, so the system can recreate the dialog through the
 * no-argument constructor.
 */
class DatePickerFragment() : DialogFragment() {
    internal constructor(
        minMonth: Int, minYear: Int,
        maxMonth: Int, maxYear: Int,
        selected: OffsetDateTime
    ) : this() {
        // The keys here must match the ones the getters below read back; the OffsetDateTime is
        // stored as a Serializable.
        arguments = bundleOf("minMonth" to minMonth, "minYear" to minYear, "maxMonth" to maxMonth, "maxYear" to maxYear, "selected" to selected)
    }

    /**
     * Each getter reads the arguments again on every access, and requireArguments throws
     * IllegalStateException if no arguments were set.
     */
    private val minMonth get() = requireArguments().getInt("minMonth")
    private val minYear get() = requireArguments().getInt("minYear")
    private val maxMonth get() = requireArguments().getInt("maxMonth")
    private val maxYear get() = requireArguments().getInt("maxYear")
    private val selected get() = requireArguments().getSerializable("selected") as OffsetDateTime
    /**
     * The listener is not kept in the arguments, so it lives only on this instance.
     */
    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setOnDateSetListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = activity?.layoutInflater
        val view = inflater?.inflate(Layouts.monthYearPicker, null)
        val monthPicker = view?.findViewById<View>(Ids.monthPicker) as NumberPicker
        val yearPicker = view.findViewById<View>(Ids.yearPicker) as NumberPicker
        // The month range is always 1 to 12, matching OffsetDateTime.monthValue; the month bounds
        // are enforced only by the listeners below.
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        monthPicker.value = selected.monthValue
        yearPicker.minValue = minYear
        yearPicker.maxValue = maxYear
        yearPicker.value = selected.year
        // Example with bounds 3/2020 to 8/2024: with year 2024, scrolling the month from 8 to 9
        // puts it back to 8; with year 2020, wrapping the month from 12 to 1 puts it back to 12.
        monthPicker.setOnValueChangedListener { picker: NumberPicker, oldVal: Int, newVal: Int ->
            if (yearPicker.value >= maxYear && newVal > maxMonth) {
                picker.value = oldVal
            } else if (yearPicker.value <= minYear && newVal < minMonth) {
                picker.value = oldVal
            }
        }
        // With the same bounds, moving the year to 2024 while the month is 11 sets the month to 8,
        // and moving it to 2020 while the month is 1 sets it to 3.
        yearPicker.setOnValueChangedListener { _: NumberPicker?, _: Int, newVal: Int ->
            if (newVal >= maxYear && monthPicker.value > maxMonth) {
                monthPicker.value = maxMonth
            } else if (newVal <= minYear && monthPicker.value < minMonth) {
                monthPicker.value = minMonth
            }
        }
        // Only a positive button is added, so closing the dialog any other way reports nothing.
        builder.setView(view)
            .setPositiveButton(getLocalizedText(requireContext(), "i18n.common.ok")) { _: DialogInterface?, _: Int ->
                listener?.onDateSet(
                    null,
                    yearPicker.value,
                    monthPicker.value,
                    0
                )
            }
        return builder.create()
    }
}
