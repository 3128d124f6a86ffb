/*
 * Shows a bottom-sheet date picker whose bounds depend on the kind of payment date being chosen. A
 * caller builds it through newInstance, which writes every option into the arguments bundle as
 * strings and attaches the result callback directly. onCreate reads that bundle back into fields
 * and fills missing bounds with defaults based on the payment type. When the dialog appears it is
 * forced fully expanded, and onCreateView renders DatePickerContent from those fields. A picked
 * date is held locally and reaches the callback, followed by dismissal, only when Set is pressed.
 */
package alvolio.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.brand.AppTheme
import app.connectivity.connectionState
import app.datepicker.PaymentFrequency
import app.datepicker.StandingOrderDateType
import app.design.R
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import composables.datesheet.DatePickerContent
import java.time.LocalDate
import java.time.ZoneId

/**
 * Generic bottom sheet fragment for date selection
 * Can be customized based on payment type and frequency
 */
class FdDatePickerBottomSheetFragment : HiltBottomSheetFragment() {

    private var paymentType: StandingOrderDateType = StandingOrderDateType.FUTURE_DATED
    private var frequencyType: PaymentFrequency? = null
    /**
     * Both bounds use today's date in the Europe/London zone, so a device in another zone still
     * gets the UK calendar day; these values apply only when there is no arguments bundle at all.
     */
    private var minDate: LocalDate = LocalDate.now(ZoneId.of("Europe/London"))
    private var maxDate: LocalDate = LocalDate.now(ZoneId.of("Europe/London")).plusYears(2)
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private var selectedDate: LocalDate? = null

    /**
     * This is set through newInstance and is not stored in the arguments bundle, so after a
     * recreation the caller sets it again on the restored sheet.
     */
    internal var onDateSelected: ((LocalDate) -> Unit)? = null

    private val viewModel by viewModels<DatePickerViewModel>()
    private var bankHolidays: List<LocalDate> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Extract arguments
        arguments?.let { bundle ->
            paymentType = StandingOrderDateType.valueOf(
                bundle.getString(ARG_PAYMENT_TYPE, StandingOrderDateType.FUTURE_DATED.name)
            )
            // A missing frequency stays null; PaymentFrequency.valueOf throws
            // IllegalArgumentException for a name that matches no constant, as
            // StandingOrderDateType.valueOf does above.
            frequencyType = bundle.getString(ARG_FREQUENCY_TYPE)?.let {
                PaymentFrequency.valueOf(it)
            }
            // Dates travel as ISO-8601 text from LocalDate.toString and are read back with
            // LocalDate.parse.
            selectedDate = bundle.getString(ARG_SELECTED_DATE)?.let {
                LocalDate.parse(it)
            }

            // An explicit minimum always wins; without one, a standing order's start date must be
            // at least tomorrow in London time, while every other type may pick today.
            minDate = bundle.getString(ARG_MIN_DATE)?.let { LocalDate.parse(it) }
                ?: when (paymentType) {
                    StandingOrderDateType.STANDING_ORDER_START_DATE -> {
                        LocalDate.now(ZoneId.of("Europe/London")).plusDays(1)
                    }
                    else -> {
                        LocalDate.now(ZoneId.of("Europe/London"))
                    }
                }
            // An explicit maximum always wins; otherwise an end date may lie up to thirty years
            // ahead and every other type up to two, so STANDING_ORDER_END_DATE with no max_date
            // allows London today plus 30 years.
            maxDate = bundle.getString(ARG_MAX_DATE)?.let { LocalDate.parse(it) }
                ?: when (paymentType) {
                    StandingOrderDateType.STANDING_ORDER_END_DATE -> {
                        LocalDate.now(ZoneId.of("Europe/London")).plusYears(30)
                    }
                    else -> {
                        LocalDate.now(ZoneId.of("Europe/London")).plusYears(2)
                    }
                }            

            // A missing list yields an empty one; newInstance leaves the key out when the list is
            // empty, so both paths give the same result.
            bankHolidays = bundle.getStringArrayList(ARG_BANK_HOLIDAYS)
                ?.map { LocalDate.parse(it) }
                ?: emptyList()

            // Unlike the bounds, start and end dates have no defaults and stay null when absent.
            startDate = bundle.getString(ARG_START_DATE)?.let { LocalDate.parse(it) }

            endDate = bundle.getString(ARG_END_DATE)?.let { LocalDate.parse(it) }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up only once the dialog is shown, when its content view is
        // in place.
        dialog.setOnShowListener { di: DialogInterface? ->
            configureBottomSheet(di)
        }
        return dialog
    }

    private fun configureBottomSheet(di: DialogInterface?) {
        // If the dialog is not a BottomSheetDialog the cast yields null, and neither the sheet
        // behaviour nor the dim amount is changed.
        val bottomSheetDialog = di as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // Opening fully expanded, skipping the collapsed state and refusing to hide means
            // dragging cannot collapse or hide the sheet.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = false
            it.setBackgroundResource(R.drawable.rounded_top_bottom_sheet)
        }
        bottomSheetDialog?.window?.setDimAmount(0.6f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(requireContext().connectionState()) {
                    // tempDate holds the in-progress choice, seeded from the argument date;
                    // tapping a day only updates it, and the caller hears nothing until Set.
                    var tempDate by remember            { mutableStateOf(selectedDate) }

                    DatePickerContent(
                        paymentType = paymentType,
                        selectedDate = tempDate,
                        onDateSelected = { tempDate = it },
                        onDismiss = {
                            dismiss()
                        },
                        bankHolidays = bankHolidays,
                        onSetClicked = {
                            tempDate?.let { date ->
                                onDateSelected?.invoke(date)
                                // While no date has been chosen tempDate is null, so Set neither
                                // calls the callback nor dismisses the sheet.
                                dismiss()
                            }
                        },
                        viewModel = viewModel,
                        onUserInteraction = {
                            (requireActivity() as? SessionTimeoutActivity)?.onUserInteraction()
                        },
                        frequencyType = frequencyType,
                        minDate = minDate,
                        maxDate = maxDate,
                        startDate = startDate,
                        endDate = endDate
                    )
                }
            }
        }
    }

    /**
     * Keys shared by newInstance, which writes them, and onCreate, which reads them; changing one
     * side alone silently drops that option.
     */
    companion object {
        private const val ARG_PAYMENT_TYPE = "payment_type"
        private const val ARG_FREQUENCY_TYPE = "frequency_type"
        private const val ARG_SELECTED_DATE = "selected_date"
        private const val ARG_MIN_DATE = "min_date"
        private const val ARG_MAX_DATE = "max_date"
        private const val ARG_BANK_HOLIDAYS = "bank_holidays"
        private const val ARG_START_DATE = "start_date"
        private const val ARG_END_DATE = "end_date"

        /**
         * Each nullable option is written only when present, so onCreate sees the key as absent
         * and falls back to its type-based defaults for the minimum and maximum.
         */
        fun newInstance(
            paymentType: StandingOrderDateType,
            selectedDate: LocalDate? = null,
            frequencyType: PaymentFrequency? = null,
            bankHolidays: List<LocalDate> = emptyList(),
            minDate: LocalDate? = null,
            maxDate: LocalDate? = null,
            startDate: LocalDate? = null,
            endDate: LocalDate? = null,
            onDateSelected: (LocalDate) -> Unit
        ): FdDatePickerBottomSheetFragment {
            val fragment = FdDatePickerBottomSheetFragment()
            fragment.onDateSelected = onDateSelected

            val bundle = Bundle().apply {
                putString(ARG_PAYMENT_TYPE, paymentType.name)
                // A null frequency is stored as a null string, which getString hands back as null,
                // leaving frequencyType null.
                putString(ARG_FREQUENCY_TYPE, frequencyType?.name)
                selectedDate?.let { putString(ARG_SELECTED_DATE, it.toString()) }
                minDate?.let { putString(ARG_MIN_DATE, it.toString()) }
                maxDate?.let { putString(ARG_MAX_DATE, it.toString()) }
                if (bankHolidays.isNotEmpty()) {
                    putStringArrayList(ARG_BANK_HOLIDAYS, ArrayList(bankHolidays.map { it.toString() }))
                }
                startDate?.let { putString(ARG_START_DATE, it.toString()) }
                endDate?.let { putString(ARG_END_DATE, it.toString()) }
            }
            fragment.arguments = bundle
            return fragment
        }

        /** The sheet for a standing order's dates, in the standing-order fields' call form. */
        fun newInstance(
            dateType: StandingOrderDateType,
            initialDate: LocalDate?,
            frequency: PaymentFrequency?,
            bankHolidays: List<LocalDate> = emptyList(),
            startDate: LocalDate? = null,
            minimumDate: LocalDate? = null,
            onDatePicked: (LocalDate) -> Unit
        ) = newInstance(dateType, initialDate, frequency, bankHolidays, minimumDate, null, startDate, null, onDatePicked)
    }
}
