/*
 * Holds the picker state in Compose and connects it to DateRangeBottomSheet. The state is the from
 * and to dates, seeded from the fragment, plus one open-flag for each picker. When a date is
 * picked, it is stored and that picker closes. Apply runs through between, Clear runs through
 * viewDate, and Close dismisses without reporting anything. Every state access goes through thin
 * private helpers that only read or write MutableState.value.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.transfer.TransactionDateFilterStrings
import app.transfer.TransferDirection
import composables.DateRangeBottomSheet
import java.time.LocalDate

@Composable
internal fun DatePickerBottomSheetContent(
    fragment: DatePickerBottomSheetDialogFragment,
    initialFromDate: LocalDate?,
    initialToDate: LocalDate?,
    onCallback: () -> Unit?,
) {
    val fromDate = remember { mutableStateOf(initialFromDate) }
    val toDate = remember { mutableStateOf(initialToDate) }
    val showFromPicker = remember { mutableStateOf(false) }
    val showToPicker = remember { mutableStateOf(false) }
    val viewModel: TransactionDateFilterStrings = fragment.viewModel
    DateRangeBottomSheet(
        viewModel = viewModel,
        initialFromDate = readFromDateState(fromDate),
        initialToDate = readToDateState(toDate),
        onFromDateSelected = { date ->
            setFromDate(fromDate, date)
            setFromPickerOpen(showFromPicker, false)
        },
        onToDateSelected = { date ->
            setToDate(toDate, date)
            setToPickerOpen(showToPicker, false)
        },
        onApply = { direction ->
            between(direction, fromDate, toDate, showFromPicker, showToPicker, fragment)
        },
        onClear = {
            viewDate(fromDate, toDate, showFromPicker, showToPicker, fragment)
        },
        onClose = {
            fragment.dismiss()
        },
        isFromVisibleInitial = readFromPickerOpenState(showFromPicker),
        isToVisibleInitial = readToPickerOpenState(showToPicker),
        onUserInteraction = { onCallback() },
    )
}

/**
 * Clears both dates and both flags, then reports a null range and dismisses. If no listener is
 * set, it only dismisses.
 */
private fun viewDate(fromDate: MutableState<LocalDate?>, toDate: MutableState<LocalDate?>, showFromPicker: MutableState<Boolean>, showToPicker: MutableState<Boolean>, fragment: DatePickerBottomSheetDialogFragment) {
    setFromDate(fromDate, null)
    setToDate(toDate, null)
    setFromPickerOpen(showFromPicker, false)
    setToPickerOpen(showToPicker, false)
    fragment.dateRangeListener?.onDateRangeSelected(null, null)
    fragment.dismiss()
}

/**
 * An empty date in the tapped direction is filled with today, and the sheet stays open. Otherwise
 * the picker opens for each missing date, and both dates must be set before the range is reported.
 * For example, with the from date set, the to date null and direction FROM, neither of the first
 * branches matches. The to picker then opens, and nothing is reported.
 */
private fun between(it: TransferDirection, from: MutableState<LocalDate?>, currentToDate: MutableState<LocalDate?>, showFromPicker: MutableState<Boolean>, showToPicker: MutableState<Boolean>, fragment: DatePickerBottomSheetDialogFragment) {
    if (getFromDate(from) == null && it == TransferDirection.FROM) {
        setFromDate(from, LocalDate.now())
    } else if (getToDate(currentToDate) == null && it == TransferDirection.TO) {
        setToDate(currentToDate, LocalDate.now())
    } else {
        if (getFromDate(from) == null) setFromPickerOpen(showFromPicker, true)

        if (getToDate(currentToDate) == null) setToPickerOpen(showToPicker, true)
        // This is reached only when both dates exist. Then the listener gets the range and the
        // sheet closes.
        if (getFromDate(from) != null && getToDate(currentToDate) != null) {
            fragment.dateRangeListener?.onDateRangeSelected(
                getFromDate(from),
                getToDate(currentToDate)
            )
            fragment.dismiss()
        }
    }
}

/**
 * These helpers forward to the read and write functions below without any checks.
 */
private fun getFromDate(state: MutableState<LocalDate?>): LocalDate? = readFromDateState(state)
private fun setFromPickerOpen(state: MutableState<Boolean>, value: Boolean) = writeFromPickerOpenState(state, value)
private fun setFromDate(state: MutableState<LocalDate?>, value: LocalDate?) = writeFromDateState(state, value)
private fun getToDate(state: MutableState<LocalDate?>): LocalDate? = readToDateState(state)
private fun setToDate(state: MutableState<LocalDate?>, value: LocalDate?) = writeToDateState(state, value)
private fun setToPickerOpen(state: MutableState<Boolean>, value: Boolean) = writeToPickerOpenState(state, value)

private fun readFromDateState(state: MutableState<LocalDate?>): LocalDate? = state.value

private fun readToDateState(state: MutableState<LocalDate?>): LocalDate? = state.value

private fun readFromPickerOpenState(state: MutableState<Boolean>): Boolean = state.value

private fun readToPickerOpenState(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing value notifies Compose, which recomposes every composable that read this state.
 */
private fun writeFromDateState(state: MutableState<LocalDate?>, value: LocalDate?) {
    state.value = value
}

private fun writeFromPickerOpenState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun writeToDateState(state: MutableState<LocalDate?>, value: LocalDate?) {
    state.value = value
}

private fun writeToPickerOpenState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
