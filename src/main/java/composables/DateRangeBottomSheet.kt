/*
 * Shows a sheet for picking a "from" and a "to" date, with a header holding a title and a close
 * label, two tappable date rows, optional error messages under each row, and Apply and Clear
 * buttons. The chosen dates are not stored here: they arrive as initialFromDate and initialToDate,
 * and each pick is reported through onFromDateSelected or onToDateSelected, so the rows show a new
 * date only after the caller recomposes this function with updated values. The only local UI state
 * is selectedTab, which decides which of the two inline DockedDatePicker instances is open, plus
 * two one-shot flags that move focus back to a row after a pick. A third effect puts focus on the
 * first visible error message.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.datepicker.DockedDatePicker
import app.ui.composables2.AppButton
import app.ui.composables2.AppLinkButton
import app.ui.composables2.AppLinkButtonType
import app.ui.composables2.AppText
import app.ui.composables2.AppTextType
import app.ui.composables2.ErrorIcon
import app.ui.extensions.userInteractionPoke
import formatting.DateFormatter
import modifiers.actionLabelArea
import resources.R
import app.brand.appColours
import app.transfer.TransactionDateFilterStrings
import app.transfer.TransferDirection
import java.time.LocalDate

/**
 * Each picker's range is bounded by the other date, so a "from" date can't be picked after the
 * current "to" date, and a "to" date can't be picked before the current "from" date. Every
 * callback runs on the composition thread from UI events.
 */
@Composable
fun DateRangeBottomSheet(
    viewModel: TransactionDateFilterStrings,
    initialFromDate: LocalDate?,
    initialToDate: LocalDate?,
    onFromDateSelected: (LocalDate) -> Unit,
    onToDateSelected: (LocalDate) -> Unit,
    onApply: (dateRange: TransferDirection) -> Unit,
    onClear: () -> Unit,
    onClose: () -> Unit,
    isFromVisibleInitial: Boolean,
    isToVisibleInitial: Boolean,
    onUserInteraction: () -> Unit
) {
    // NONE means no picker is open. FROM or TO opens the picker under that row. Tapping the same
    // row again sets it back to NONE, so at most one picker is ever shown.
    var selectedTab by remember { mutableStateOf(TransferDirection.NONE) }
    // Read again on each recomposition. It is the upper bound for both pickers and the fallback
    // upper bound for the "from" picker when no "to" date is set.
    val today = LocalDate.now()
    // The earliest date either picker offers is thirteen months before today. java.time clamps the
    // day of month, so the 31st becomes the last day of a shorter target month.
    val minDate = today.minusMonths(13L)

    // Moves focus back to the "from" row once a date has been picked
    val fromFocusRequester = remember { FocusRequester() }
    // A one-shot trigger. The picker callback sets it to true, which restarts the effect below.
    // The effect requests focus and then resets the flag to false, so the next pick can fire it
    // again.
    var focusFromRow by remember { mutableStateOf(false) }
    LaunchedEffect(focusFromRow) {
        if (focusFromRow) {
            fromFocusRequester.requestFocus()
            focusFromRow = false
        }
    }

    // Moves focus back to the "to" row once a date has been picked
    val toFocusRequester = remember { FocusRequester() }
    var focusToRow by remember { mutableStateOf(false) }
    LaunchedEffect(focusToRow) {
        if (focusToRow) {
            toFocusRequester.requestFocus()
            focusToRow = false
        }
    }

    // Focuses the first visible error message
    val fromErrorFocusRequester = remember { FocusRequester() }
    val toErrorFocusRequester = remember { FocusRequester() }
    // Keyed on both error flags, so it runs on first composition and whenever either flag changes.
    // Effects run after composition, so the error Text that carries the requester already exists
    // when focus is requested. The "from" error wins when both are shown.
    LaunchedEffect(isFromVisibleInitial, isToVisibleInitial) {
        if (isFromVisibleInitial) {
            fromErrorFocusRequester.requestFocus()
        } else if (isToVisibleInitial) {
            toErrorFocusRequester.requestFocus()
        }
    }

    val scrollState = rememberScrollState()
    // Modifiers apply from outer to inner. The whole sheet scrolls as one column, and the rounded
    // top corners and white background are applied inside that scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .userInteractionPoke(onUserInteraction)
            .verticalScroll(scrollState)
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.sheet_corner_radius),
                    topEnd = dimensionResource(R.dimen.sheet_corner_radius)
                )
            )
            .background(Color.White)
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColours.headerBackground)
                .padding(
                    vertical = dimensionResource(R.dimen.spacing_medium),
                    horizontal = dimensionResource(R.dimen.spacing_medium)
                )
        ) {
            constraints
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Reserves a fixed width on the left to offset the close label on the right, so
                // the weighted title box sits roughly centred in the header.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.header_side_width)))
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = viewModel.getFilterTitle(),
                        color = MaterialTheme.appColours.headerContent,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = integerResource(R.integer.title_max_lines),
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                // A plain Text made clickable and marked with the Button role, so accessibility
                // services announce it as a button that calls onClose.
                Text(
                    text = viewModel.getCloseLabel(),
                    modifier = Modifier
                        .actionLabelArea()
                        .clickable { onClose() }
                        .semantics { role = Role.Button },
                    color = MaterialTheme.appColours.headerContent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = integerResource(R.integer.title_max_lines),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_large)))

        HorizontalDivider(color = MaterialTheme.appColours.divider)

        Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_medium))) {
            // The row carries one contentDescription built from the current "from" date, and its
            // child texts clear their own semantics, so a screen reader announces a single label.
            // The focusRequester comes before focusable so that the requester targets this
            // focusable row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        contentDescription = viewModel.getDateFromAccessibilityLabel(initialFromDate)
                    }
                    .focusRequester(fromFocusRequester)
                    .focusable()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Toggles between FROM and NONE. If the "to" picker is open, tapping this
                        // row switches straight to FROM.
                        selectedTab = if (selectedTab == TransferDirection.FROM) {
                            TransferDirection.NONE
                        } else {
                            TransferDirection.FROM
                        }
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = viewModel.getFromDateLabel(),
                    modifier = Modifier.clearAndSetSemantics {},
                    style = MaterialTheme.typography.bodyLarge
                )
                // When the date is null, the formatted date is replaced by the view model's
                // placeholder text.
                val fromDateText = initialFromDate?.let { DateFormatter.formatDate(it) }
                    ?: viewModel.getFromDatePlaceholder()
                AppText(
                    Modifier.clearAndSetSemantics {},
                    fromDateText,
                    AppTextType.Value
                )
            }

            // The error row and its focus target exist only while the flag is true. This matches
            // the effect above, which only requests focus on an error requester when its flag is
            // set.
            if (isFromVisibleInitial) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.spacing_small))
                ) {
                    ErrorIcon()
                    Text(
                        text = viewModel.getFromDateError(),
                        modifier = Modifier
                            .focusRequester(fromErrorFocusRequester)
                            .focusable()
                            .semantics {
                                contentDescription = viewModel.getFromDateErrorAccessibilityLabel()
                            },
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }

        Box(modifier = Modifier.fillMaxWidth()) {
            if (selectedTab == TransferDirection.FROM) {
                // Allowed range: from minDate up to the current "to" date, or up to today if there
                // is none. After a pick, the caller is told, the picker closes, and focus returns
                // to the "from" row through the one-shot flag.
                DockedDatePicker(initialFromDate, minDate, initialToDate ?: today) {
                    onFromDateSelected(it)
                    selectedTab = TransferDirection.NONE
                    focusFromRow = true
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_medium)),
            color = MaterialTheme.appColours.divider
        )

        Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_medium))) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // Same pattern as the "from" row: one description for the row, built from
                        // the "to" date, with the child texts kept silent.
                        contentDescription = viewModel.getDateToAccessibilityLabel(initialToDate)
                    }
                    .focusRequester(toFocusRequester)
                    .focusable()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Toggles between TO and NONE. If the "from" picker is open, it is
                        // replaced by this one.
                        selectedTab = if (selectedTab == TransferDirection.TO) {
                            TransferDirection.NONE
                        } else {
                            TransferDirection.TO
                        }
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = viewModel.getToDateLabel(),
                    modifier = Modifier.clearAndSetSemantics {},
                    style = MaterialTheme.typography.bodyLarge
                )
                // Falls back to the "to" placeholder when no "to" date is set.
                val toDateText = initialToDate?.let { DateFormatter.formatDate(it) }
                    ?: viewModel.getToDatePlaceholder()
                AppText(
                    Modifier.clearAndSetSemantics {},
                    toDateText,
                    AppTextType.Value
                )
            }

            if (isToVisibleInitial) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.spacing_small))
                ) {
                    ErrorIcon()
                    Text(
                        text = viewModel.getToDateError(),
                        modifier = Modifier
                            .focusRequester(toErrorFocusRequester)
                            .focusable()
                            .semantics {
                                contentDescription = viewModel.getToDateErrorAccessibilityLabel()
                            },
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }

        Box(modifier = Modifier.fillMaxWidth()) {
            if (selectedTab == TransferDirection.TO) {
                // Allowed range: from the current "from" date, or minDate if there is none, up to
                // today. A pick is reported, the picker closes, and focus returns to the "to" row.
                DockedDatePicker(initialToDate, initialFromDate ?: minDate, today) {
                    onToDateSelected(it)
                    selectedTab = TransferDirection.NONE
                    focusToRow = true
                }
            }
        }

        HorizontalDivider(color = MaterialTheme.appColours.divider)

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_large)))

        // Arguments are positional: modifier, label, then the click lambda.
        AppButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_medium)),
            viewModel.getApplyLabel()
        ) {
            // onApply receives the current selectedTab, not the dates. It is NONE unless a picker
            // is still open at the moment Apply is tapped.
            onApply(selectedTab)
            // Any open picker closes after applying. When the value is already NONE, nothing is
            // written.
            if (selectedTab == TransferDirection.FROM || selectedTab == TransferDirection.TO) {
                selectedTab = TransferDirection.NONE
            }
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_medium)))

        AppLinkButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_medium)),
            text = viewModel.getClearLabel(),
            type = AppLinkButtonType.Standard
        ) {
            // The caller is told first, then any open picker closes. The displayed dates change
            // only if the caller passes new values back in.
            onClear()
            selectedTab = TransferDirection.NONE
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_large)))
    }
}
