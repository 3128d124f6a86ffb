/*
 * Shows a bottom sheet with a docked date picker for choosing a payment date and hands the chosen
 * date back to the caller. The second and third DatePickerContent overloads rename their
 * parameters onto the first, and the first forwards everything to FDDateBottomSheet. The sheet
 * keeps the picked date in remembered state and passes it to PaymentDockedDatePicker, which writes
 * it back on each pick. When Set is pressed, the sheet calls onDateSelected, then
 * onSet(NoOpMode.NONE), then onClose. The view model supplies the header and button text, and
 * small helpers read and write the selected-date state.
 */
package composables.datesheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.datepicker.PaymentDockedDatePicker
import app.datepicker.PaymentFrequency
import app.datepicker.StandingOrderDateType
import app.resources2.DimensRes
import app.ui.composables2.AppButton
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import app.ui.extensions.userInteractionPoke
import app.brand.getAppColours
import alvolio.ui.DatePickerViewModel
import alvolio.ui.NoOpMode
import java.time.LocalDate
import java.time.ZoneId

/**
 * The other two overloads route through this one, which passes every argument unchanged to
 * FDDateBottomSheet. It uses the view model the caller supplies instead of the sheet's viewModel()
 * default.
 */
@Composable
fun DatePickerContent(
    paymentType: StandingOrderDateType,
    initialDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onClose: () -> Unit,
    onSet: (NoOpMode) -> Unit,
    disabledDates: List<LocalDate> = emptyList(),
    viewModel: DatePickerViewModel,
    onUserInteraction: () -> Unit,
    paymentFrequency: PaymentFrequency? = null,
    firstDate: LocalDate? = null,
    lastDate: LocalDate? = null,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null
) {
    // Delegates to the bottom sheet with an explicitly supplied view model
    FDDateBottomSheet(
        viewModel = viewModel,
        paymentType = paymentType,
        initialDate = initialDate,
        firstDate = firstDate,
        lastDate = lastDate,
        paymentFrequency = paymentFrequency,
        onDateSelected = onDateSelected,
        onClose = onClose,
        onSet = onSet,
        disabledDates = disabledDates,
        onUserInteraction = onUserInteraction,
        startDate = startDate,
        endDate = endDate
    )
}

/**
 * DatePickerContent as the sheet fragment calls it: the date to start from, the bank holidays to
 * disable, and the range as min and max dates.
 */
@Composable
fun DatePickerContent(
    paymentType: StandingOrderDateType,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    bankHolidays: List<LocalDate> = emptyList(),
    onSetClicked: (NoOpMode) -> Unit,
    viewModel: DatePickerViewModel,
    onUserInteraction: () -> Unit,
    frequencyType: PaymentFrequency? = null,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null
) = DatePickerContent(
    paymentType = paymentType, initialDate = selectedDate, onDateSelected = onDateSelected, onClose = onDismiss,
    onSet = onSetClicked, disabledDates = bankHolidays, viewModel = viewModel, onUserInteraction = onUserInteraction,
    paymentFrequency = frequencyType, firstDate = minDate, lastDate = maxDate, startDate = startDate, endDate = endDate
)

/**
 * DatePickerContent as the previews call it; onConfirm is the Set action. A weekly frequency is
 * shown by the picker itself, so no date reaches onWeeklyDateSelected here.
 */
@Composable
fun DatePickerContent(
    dateType: StandingOrderDateType,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (NoOpMode) -> Unit,
    datePickerViewModel: DatePickerViewModel,
    onWeeklyDateSelected: (LocalDate) -> Unit,
    frequency: PaymentFrequency?,
    minDate: LocalDate?,
    maxDate: LocalDate?
) = DatePickerContent(
    paymentType = dateType, initialDate = selectedDate, onDateSelected = onDateSelected, onClose = onDismiss,
    onSet = onConfirm, viewModel = datePickerViewModel, onUserInteraction = {},
    paymentFrequency = frequency, firstDate = minDate, lastDate = maxDate
)

/**
 * Bottom sheet with a docked date picker for selecting a payment date
 */
@Composable
fun FDDateBottomSheet(
    viewModel: DatePickerViewModel = viewModel(),
    paymentType: StandingOrderDateType,
    initialDate: LocalDate?,
    firstDate: LocalDate? = null,
    lastDate: LocalDate? = null,
    paymentFrequency: PaymentFrequency? = null,
    onDateSelected: (LocalDate) -> Unit,
    onClose: () -> Unit,
    onSet: (NoOpMode) -> Unit,
    disabledDates: List<LocalDate> = emptyList(),
    onUserInteraction: () -> Unit,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null
) {
    // Track the currently selected date
    val selectedDateState = remember { mutableStateOf(initialDate) }
    // The column scrolls, so the header, picker and button stay reachable when they are taller
    // than the space the sheet is given.
    val scrollState = rememberScrollState()
    // A null firstDate falls back to today's date in the Europe/London zone, not the device zone.
    val firstDateNN = firstDate ?: LocalDate.now(ZoneId.of("Europe/London"))
    // Uses the same fallback as firstDateNN, so when both bounds are null, min and max are the
    // same day.
    val lastDateNN = lastDate ?: LocalDate.now(ZoneId.of("Europe/London"))

    // The clip comes before the background, so the background colour is drawn inside the rounded
    // top corners. userInteractionPoke receives onUserInteraction for the whole column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(DimensRes.sheetCornerRadius),
                    topEnd = dimensionResource(DimensRes.sheetCornerRadius)
                )
            )
            .background(MaterialTheme.getAppColours().background)
            .userInteractionPoke(onUserInteraction)
    ) {
        // Header with title text and close button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.getAppColours().headerBackground)
                .padding(dimensionResource(DimensRes.contentPadding)),
            contentAlignment = Alignment.Center
        ) {
            // The when has no else branch, so a new StandingOrderDateType value will not compile
            // until it gets a header text here.
            val headerText = when (paymentType) {
                StandingOrderDateType.FUTURE_DATED -> viewModel.getSelectDateText()
                StandingOrderDateType.STANDING_ORDER_START_DATE -> viewModel.getStartDateText()
                StandingOrderDateType.STANDING_ORDER_END_DATE -> viewModel.getEndDateText()
            }
            // The label is centred by the Box's contentAlignment, while the close button below
            // overrides this with CenterEnd, so both share one header row.
            AppLabel(
                text = headerText,
                type = AppLabelType.DatePickerHeader
            )
            // Closing here only calls onClose, so the picked date is never reported and onSet is
            // not called.
            IconButton(
                onClick = { onClose() },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        // Date picker component
        PaymentDockedDatePicker(
            paymentType = paymentType,
            selectedDate = getSelectedDate(selectedDateState),
            minDate = firstDateNN,
            maxDate = lastDateNN,
            frequency = paymentFrequency,
            onDateSelected = { date ->
                setSelectedDate(selectedDateState, date)
            },
            bankHolidays = disabledDates,
            startDate = startDate,
            endDate = endDate
        )

        // Determine button state: for STANDING_ORDER_START_DATE, disable if selected date is on or after endDate
        val isButtonEnabled = when (paymentType) {
            // Only a start date is checked against endDate. For example, with endDate on the 10th,
            // picking the 10th disables Set and picking the 9th enables it. With no date picked,
            // or no endDate, Set stays enabled.
            StandingOrderDateType.STANDING_ORDER_START_DATE -> {
                // This read happens during composition, so the enabled state is recomputed
                // whenever the picker writes a new date.
                val selected = getSelectedDate(selectedDateState)
                // If endDate is null, allow. Else, only allow if selected < endDate
                endDate == null || (selected?.isBefore(endDate) ?: true)
            }
            else -> true
        }

        // Action button
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(DimensRes.contentPadding)),
            text = viewModel.getSetText(),
            enabled = isButtonEnabled,
            onClick = {
                val dateToUse = peekSelectedDate(selectedDateState) ?: initialDate
                dateToUse?.let { date ->
                    onDateSelected(date)
                    // The date is reported before onSet and onClose, so the caller already has it
                    // when those run. If both the state and initialDate are null, the let skips
                    // all three calls and the sheet stays open.
                    onSet(NoOpMode.NONE)
                    // Closing comes last, so the sheet is dismissed only after the date and the
                    // Set callback have been delivered.
                    onClose()
                }
            }
        )
        // Leaves space between the Set button and the bottom edge of the sheet.
        Spacer(modifier = Modifier.height(dimensionResource(DimensRes.bottomSpacing)))
    }
}

// Helper functions for the selected-date state
private fun getSelectedDate(state: MutableState<LocalDate?>): LocalDate? {
    // A read made during composition subscribes the caller to the state, which is how the picker
    // and the button state follow each new pick.
    return state.value
}

private fun setSelectedDate(state: MutableState<LocalDate?>, date: LocalDate?) {
    // Writing the state triggers recomposition of every composable that read it. Here that is the
    // picker's selectedDate and the button's enabled state.
    state.value = date
}

/**
 * This is a public wrapper over the private getter. The Set handler reads through it inside
 * onClick, which is outside composition, so that read does not subscribe anything.
 */
fun peekSelectedDate(state: MutableState<LocalDate?>): LocalDate? {
    return getSelectedDate(state)
}

/**
 * This is the public counterpart of the private setter. It writes the same state the picker
 * updates, so the sheet recomposes with the new date.
 */
fun updateSelectedDate(state: MutableState<LocalDate?>, date: LocalDate?) {
    setSelectedDate(state, date)
}
