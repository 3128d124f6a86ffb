/*
 * Builds a standing-order form inside a vertical LinearLayout. Compose dropdowns pick the
 * frequency and the "until" type, two date fields open a bottom-sheet date picker, and a
 * payment-count field accepts at most three digits. The chosen frequency, until type, start date,
 * end date and count are kept in a view model tied to the hosting context. Picked dates are
 * written there and read back to refill the fields and their accessibility descriptions. A new
 * frequency clears the start date, end date and count. A host can toggle the form with
 * setStandingOrderEnabled and register a Refreshable that is called before each picker opens.
 */
package com.meldenia.coopcomponents.standing_order

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.listeners.ValidatedInputView
import app.datepicker.PaymentFrequency
import app.datepicker.StandingOrderDateType
import app.format.DateFormatter
import app.format.Validator
import app.icons.R
import app.refresh.Refreshable
import app.refresh.StandingOrderInputViewModel
import app.refresh.StandingOrderInputViewModelFactory
import app.state.DateState
import app.ui.composables2.Dropdown
import app.ui.extensions.requestAccessibilityFocus
import app.ui.extensions.setCountAnnouncement
import app.viewbinding.InputFormBinding
import calendar.AppResources
import com.meldenia.coopcore.model.ValidationResult
import alvolio.ui.FdDatePickerBottomSheetFragment
import java.time.LocalDate

class StandingOrderInputView(
    context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs), DateFormatter, Validator {

    /**
     * The context must be a ViewModelStoreOwner or this cast throws. Init reads
     * viewModel.startDateLabel, so the view model is fetched while the view is being built, and
     * views under the same owner share one instance.
     */
    private val viewModel: StandingOrderInputViewModel by lazy {
        ViewModelProvider(
            context as ViewModelStoreOwner, StandingOrderInputViewModelFactory(context)
        )[StandingOrderInputViewModel::class.java]
    }
    /**
     * Called through refresh() just before either date picker is shown. When it is null, nothing
     * is notified.
     */
    private var datePickerListener: Refreshable? = null
    /**
     * Calendar icon taps open a picker only when isReady() returns true.
     */
    private val dateState = DateState()
    /**
     * Assigned only when the view model holds an end date, right before being shown in the field.
     */
    private lateinit var endDateValue: String
    private lateinit var startDateValue: String

    /**
     * Inflating with attachToRoot true adds the layout's children to this view on first access,
     * which happens during init.
     */
    private val binding: InputFormBinding by lazy {
        InputFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The start field is filled before the until dropdown and count field are set up. The count
     * field's filter and listener are attached here and again each time the until type switches to
     * a payment count.
     */
    init {
        orientation = VERTICAL
        setUpFrequencyDropDown()
        binding.thirdOutline.setTitleText(viewModel.startDateLabel)
        updateStartDateField()
        setUpUntilDropDown()
        setUpNumberOfPayments()
    }

    /**
     * The picker opens with the current end date, the start date and a snapshot of the bank
     * holidays taken at this moment. If the context is not a FragmentActivity, refresh still runs
     * but no sheet is shown.
     */
    private fun openEndDatePicker() {
        datePickerListener?.refresh()
        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        val bankHolidays = viewModel.bankHolidays.value
        fragmentManager?.let {
            FdDatePickerBottomSheetFragment.newInstance(
                dateType = StandingOrderDateType.STANDING_ORDER_END_DATE,
                initialDate = viewModel.pickedDate,
                frequency = viewModel.selectedFrequency.value,
                bankHolidays = bankHolidays,
                startDate = viewModel.startDate,
                onDatePicked = { localDate: LocalDate ->
                    viewModel.pickedDate = localDate
                    updateEndDateField()
                    // return accessibility focus to the updated date field
                    binding.outline.textInputLayout.post {
                        // Posting waits until the field has redrawn with the new text, so the
                        // screen reader lands on the updated value.
                        requestAccessibilityFocus(binding.outline.textInputLayout)
                    }
                },
            ).show(it, "EndDatePickerBottomSheet")
        }
    }

    /**
     * Same flow as the end picker, except it seeds from and writes to viewModel.startDate and
     * passes a null minimumDate.
     */
    private fun openStartDatePicker() {
        datePickerListener?.refresh()
        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        val bankHolidays = viewModel.bankHolidays.value
        fragmentManager?.let {
            FdDatePickerBottomSheetFragment.newInstance(
                dateType = StandingOrderDateType.STANDING_ORDER_START_DATE,
                initialDate = viewModel.startDate,
                frequency = viewModel.selectedFrequency.value,
                bankHolidays = bankHolidays,
                minimumDate = null,
                onDatePicked = { localDate: LocalDate ->
                    viewModel.startDate = localDate
                    updateStartDateField()
                    // return accessibility focus to the updated date field
                    binding.thirdOutline.textInputLayout.post {
                        requestAccessibilityFocus(binding.thirdOutline.textInputLayout)
                    }
                },
            ).show(it, "StartDatePickerBottomSheet")
        }
    }

    /**
     * Items are keyed by enum name, and the dropdown reports that name back. valueOf turns it into
     * a PaymentFrequency, so every key must be an enum name. freq is collected from the view
     * model's state, so the text and subtext recompose when the frequency changes.
     */
    private fun setUpFrequencyDropDown() {
        binding.composeView.setContent {
            val itemsMap = PaymentFrequency.entries.associate { it.name to it.value }
            val descriptionMap = PaymentFrequency.entries.associate { it.name to it.description }
            val freq: PaymentFrequency = viewModel.selectedFrequency.collectAsState().value
            // Open/closed state lives only in this composition and is driven by listExpanded and
            // the dismiss and clear callbacks.
            var expanded by remember { mutableStateOf(false) }
            Dropdown(expanded = expanded,
                headerId = viewModel.frequencyLabel,
                title = viewModel.frequencyLabel,
                onValueChange = { selectedItem ->
                    val selectedFreq = PaymentFrequency.valueOf(selectedItem)
                    viewModel.setFrequencyType(selectedFreq)
                    if (selectedFreq != freq) {
                        // Runs only when the choice differs from the current frequency. Picking
                        // the same frequency again keeps the dates and count.
                        clearStartDate()
                        clearEndDate()
                        clearNumberOfPayments()
                    }
                },
                itemsMap = itemsMap,
                text = freq.value,
                helperText = {},
                listExpanded = {
                    expanded = it
                },
                onDismissClick = {
                    expanded = false
                },
                onClearClick = {
                    expanded = false
                },
                subtext = freq.description,
                itemsDescriptionMap = descriptionMap,
                displayContentDescription = true,
                showSelectedItems = true
            )
        }
    }

    /**
     * The LaunchedEffect reruns whenever the collected until type changes. NUMBER_OF_PAYMENTS
     * shows the count field, END_DATE shows the end-date field, and any other value hides both.
     */
    private fun setUpUntilDropDown() {
        binding.secondComposeView.setContent {
            val selectedUntilType = viewModel.selectedUntilType.collectAsState().value
            var expanded by remember { mutableStateOf(false) }

            LaunchedEffect(selectedUntilType) {
                when (selectedUntilType) {
                    viewModel.untilTypeOptions["NUMBER_OF_PAYMENTS"] -> {
                        binding.secondOutline.visibility = VISIBLE
                        binding.outline.visibility = GONE
                        // Applies the numeric input type, the three-digit filter and the listener
                        // again whenever the count field is shown.
                        setUpNumberOfPayments()
                    }
                    viewModel.untilTypeOptions["END_DATE"] -> {
                        binding.outline.visibility = VISIBLE
                        binding.secondOutline.visibility = GONE
                    }
                    else -> {
                        binding.outline.visibility = GONE
                        binding.secondOutline.visibility = GONE
                    }
                }
            }

            Dropdown(expanded = expanded,
                headerId = viewModel.untilLabel,
                title = viewModel.untilLabel,
                onValueChange = { selectedItem ->
                    if (viewModel.untilTypeOptions[selectedItem] != selectedUntilType) {
                        clearEndDate()
                        clearNumberOfPayments()
                    }
                },
                itemsMap = viewModel.untilTypeOptions,
                text = selectedUntilType,
                helperText = {},
                listExpanded = {
                    expanded = it
                },
                onDismissClick = {
                    expanded = false
                },
                onClearClick = {
                    viewModel.setUntilType(it)
                    expanded = false
                },
                subtext = selectedUntilType,
                displayContentDescription = true,
                showSelectedItems = true)
        }
    }

    /**
     * When pickedDate is null, the text is left as it is (clearEndDate empties it first). The
     * content description is always rebuilt from whatever the field shows, and the icon is
     * reconfigured with it.
     */
    private fun updateEndDateField() {
        viewModel.pickedDate?.let {
            endDateValue = it.formatDateForDateFieldUiDisplay(context)
            binding.outline.setText(endDateValue)
        }
        binding.outline.contentDescription = viewModel.formatEndDateAccessibility(
            viewModel.endDateLabel, binding.outline.textInputEditText.text.toString()
        )
        binding.outline.configureEndIcon(
            R.drawable.ic_calendar_month, binding.outline.contentDescription.toString()
        ) {
            if (dateState.isReady()) {
                // Clearing focus first keeps the keyboard and any focused field out of the way
                // while the sheet opens.
                binding.contentLayout.clearFocus()
                openEndDatePicker()
            }
        }
    }

    /**
     * The counter limit of 3 matches the length check in filterNumberOfPayments. Assigning the
     * filters array replaces every filter already on the field.
     */
    private fun setUpNumberOfPayments() {
        binding.secondOutline.applyInputType(InputType.TYPE_CLASS_NUMBER, null)
        binding.secondOutline.setCounterText(3)
        binding.secondOutline.textInputEditText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                filterNumberOfPayments(source, start, end, dest, dstart, dend)
            }
        )
        binding.secondOutline.setListener(object : ValidatedInputView {
            override fun setText(text: String, alertOrValid: Boolean) {
                // Each validated edit stores the text in viewModel.selectedText, then announces
                // the count with the payment-count label.
                viewModel.selectedText = text
                setCountAnnouncement(
                    binding.secondOutline.textInputEditText, viewModel.selectedText,
                    context.getString(AppResources.paymentCountLabel)
                )
            }

            // The hint, error, text-change and validation callbacks are left empty, so the count
            // field shows no validation feedback from here.
            override fun showHint(hint: String) {
            }

            override fun showError(error: String) {
            }

            override fun onTextChanged(
                string: CharSequence, startPos: Int, before: Int, count: Int
            ) {
            }

            override fun showValidation(validationResult: ValidationResult) {}
        })
    }

    private fun filterNumberOfPayments(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Accepts or rejects by reading the text the edit would produce. Null keeps
        // the edit and an empty string drops it. For example, "12" plus "3" gives "123" and is
        // kept, while "999" plus "1" has four characters and is dropped.
        val combinedText = (dest ?: "").replaceRange(
            dstart, dend, source?.subSequence(start, end) ?: ""
        ).toString()
        // The length check runs before parsing. Typing a fourth digit into "012" gives "0123",
        // which is dropped without reading its value.
        return if (combinedText.length > 3)
            ""
        else if (combinedText.isNotEmpty()) {
            // Text that is not a whole number fails toIntOrNull and is dropped. Deleting the only
            // digit of "5" gives an empty result, which reaches the last branch and is kept.
            val value = combinedText.toIntOrNull()
            if (value != null && value <= 999) null else ""
        } else null
    }

    /**
     * Mirrors updateEndDateField for the start date, reading viewModel.startDate and writing the
     * thirdOutline field.
     */
    private fun updateStartDateField() {
        viewModel.startDate?.let {
            startDateValue = it.formatDateForDateFieldUiDisplay(context)
            binding.thirdOutline.setText(startDateValue)
        }
        binding.thirdOutline.contentDescription = viewModel.formatStartDateAccessibility(
            viewModel.startDateLabel, binding.thirdOutline.textInputEditText.text.toString()
        )
        binding.thirdOutline.configureEndIcon(
            R.drawable.ic_calendar_month, binding.thirdOutline.contentDescription.toString()
        ) {
            if (dateState.isReady()) {

                binding.contentLayout.clearFocus()
                openStartDatePicker()
            }
        }
    }

    /**
     * Only the visible text is emptied here. Whatever reaches the view model comes through the
     * field's listener.
     */
    fun clearNumberOfPayments() {
        binding.secondOutline.setText("")
    }

    fun clearEndDate() {
        binding.outline.setText("")
        viewModel.pickedDate = null
        updateEndDateField()
    }

    /**
     * The end field is refreshed as well, so its description and icon are rebuilt. The stored end
     * date itself is not cleared here.
     */
    fun clearStartDate() {
        binding.thirdOutline.setText("")
        viewModel.startDate = null
        updateStartDateField()
        updateEndDateField()
    }

    // Public method to set the listener
    fun setOnDatePickerListener(listener: Refreshable?) {
        this.datePickerListener = listener
    }

    /**
     * Disabling hides the inner layout, clears every field and also calls clearPickedDate on the
     * view model. Enabling only redraws the date fields from the view model, so values cleared on
     * disable stay empty.
     */
    fun setStandingOrderEnabled(enabled: Boolean) {
        binding.innerLayout.visibility = if (enabled) VISIBLE else GONE
        if (!enabled) {
            clearStartDate()
            clearEndDate()
            clearNumberOfPayments()
            viewModel.clearPickedDate()
        } else {
            updateStartDateField()
            updateEndDateField()
        }
    }
}
