/*
 * Draws a read-only outlined text field that opens a menu of items and reports each pick through
 * callbacks, in two forms: a full one and a wrapper that renames its parameters and stacks a
 * helper below. The caller holds the open state: expanded comes in, while taps, dismissals and
 * picks go out as callbacks, so the menu opens or closes only when the caller passes a new
 * expanded value. The field's measured size is kept in local state and read back to give the menu
 * the same width. Items map a key to the text shown, and a pick reports both.
 */
package app.ui.composables2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.toSize
import app.account.display.DefaultTranslator.INSTANCE as DefaultTranslator
import app.ui.R
import app.brand.appColors

/**
 * A pick calls onItemSelected with the item's text, then onItemKeySelected with its key. Neither
 * call closes the menu, so the caller must pass expanded = false. The field shows only value,
 * never the picked item directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Dropdown(
    expanded: Boolean,
    label: String,
    placeholder: String,
    onItemKeySelected: (String) -> Unit,
    items: Map<String, String>,
    value: String,
    onValueChange: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onDismissRequest: () -> Unit,
    onItemSelected: (String) -> Unit,
    isError: Boolean = false,
    supportingText: String? = null,
    selectedDescription: String? = null,
    itemDescriptions: Map<String, String>? = null,
    showDividers: Boolean = false,
    showSelectedIcon: Boolean = false,
) {
    val selectedString = value ?: ""
    // Holds the size in pixels from the last layout pass. It stays Size.Zero until the field is
    // first placed, so until then the menu is 0 dp wide.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    // Animates between 0 and 180 degrees, so the arrow icon points up while the menu is open.
    val animatedAngle by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "dropdown-icon-angle")
    val context = LocalContext.current
    val translator = DefaultTranslator
    val density = LocalDensity.current
    // Provides the spoken label for the check icon on the selected row.
    val supportingAccessibility = translator.translate("i18n.common.dropdown.selected.accessibility", context)
    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.appColors.textPrimary,
        unfocusedTextColor = MaterialTheme.appColors.textPrimary,
        focusedLeadingIconColor = MaterialTheme.appColors.primary,
        unfocusedLeadingIconColor = MaterialTheme.appColors.primary,
        focusedTrailingIconColor = MaterialTheme.appColors.primary,
        unfocusedTrailingIconColor = MaterialTheme.appColors.primary,
        focusedLabelColor = MaterialTheme.appColors.textSecondary,
        unfocusedLabelColor = MaterialTheme.appColors.textSecondary,
        focusedBorderColor = MaterialTheme.appColors.primary,
        unfocusedBorderColor = MaterialTheme.appColors.primary,
        errorBorderColor = MaterialTheme.appColors.error,
        errorTextColor = MaterialTheme.appColors.textPrimary
    )
    // A tap on the anchored field calls onExpandedChange with the opposite of expanded. The box
    // keeps no open state of its own.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Typing is blocked by readOnly and the not-editable anchor, so the field only mirrors
        // value. The anchor lets a tap toggle the menu.
        OutlinedTextField(
            value = selectedString,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                .onGloballyPositioned { coordinates ->
                    textFieldSize = coordinates.size.toSize()
                }
                .then(
                    if (!selectedDescription.isNullOrEmpty()) {
                        // Replaces the field's own semantics, including its label and text, with
                        // one description. For example, label "Account" and description "Savings"
                        // are read as "Account Savings selected".
                        Modifier.clearAndSetSemantics {
                            contentDescription = "$label $selectedDescription selected"
                        }
                    } else {
                        // Without a description, the field keeps its default semantics.
                        Modifier
                    }
                ),
            readOnly = true,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(animatedAngle)
                        .clearAndSetSemantics { },
                    tint = MaterialTheme.appColors.primary
                )
            },
            supportingText = {
                Row {
                    // Supporting text shows only in the error state. A null supportingText then
                    // renders as an empty string.
                    if (isError) {
                        Text(supportingText ?: "")
                    }
                }
            },
            isError = isError,
            colors = textFieldColors
        )

        // The menu takes the measured width of the text field
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .width(with(density) { textFieldSize.width.toDp() })
                .background(MaterialTheme.appColors.surface)
        ) {
            // Rows follow the map's iteration order. Each row's key drives the callbacks,
            // descriptions and divider test, while its text drives the display and the selected
            // check.
            items.forEach { (itemKey, itemString) ->
                DropdownMenuItem(
                    text = {
                        AppText(
                            Modifier.semantics {
                                if (!itemDescriptions.isNullOrEmpty())
                                    // Once itemDescriptions is non-empty, every key in items needs
                                    // an entry, because getValue throws for a missing key.
                                    contentDescription = itemDescriptions.getValue(itemKey)
                            },
                            itemString,
                            AppTextStyle.Size.Medium
                        )
                    },
                    onClick = {
                        onItemSelected(itemString)
                        onItemKeySelected(itemKey)
                    },
                    leadingIcon = {
                        if (showSelectedIcon && value == itemString) {
                            // The check marks the row whose text, not key, equals value. With
                            // items {"a" to "Alpha"}, value "Alpha" checks the row but "a" does
                            // not.
                            Icon(
                                painter = painterResource(R.drawable.ic_check),
                                contentDescription = supportingAccessibility
                            )
                        }
                    }
                )
                // Dividers go only between rows, since the last key in iteration order gets none:
                // three items give two dividers. An empty map never enters the loop, so last() is
                // not reached.
                if (showDividers && items.keys.last() != itemKey) {
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * The dropdown in the call form of the standing-order fields: a chosen item reaches [onValueChange] by its key and
 * [onClearClick] by its text; [subtext] is announced as the selection when [displayContentDescription] is set.
 */
@Composable
fun Dropdown(
    expanded: Boolean,
    headerId: String,
    title: String,
    onValueChange: (String) -> Unit,
    itemsMap: Map<String, String>,
    text: String,
    helperText: @Composable () -> Unit,
    listExpanded: (Boolean) -> Unit,
    onDismissClick: () -> Unit,
    onClearClick: (String) -> Unit,
    subtext: String? = null,
    itemsDescriptionMap: Map<String, String>? = null,
    displayContentDescription: Boolean = false,
    showSelectedItems: Boolean = false,
) = Column {
    // Sends the key to onValueChange and the text to onClearClick. The field's own change callback
    // is empty because the field is read-only. Without displayContentDescription, subtext becomes
    // null and the default field semantics stay.
    Dropdown(
        expanded = expanded, label = title, placeholder = headerId, onItemKeySelected = onValueChange, items = itemsMap,
        value = text, onValueChange = {}, onExpandedChange = listExpanded, onDismissRequest = onDismissClick,
        onItemSelected = onClearClick, selectedDescription = subtext.takeIf { displayContentDescription },
        itemDescriptions = itemsDescriptionMap, showSelectedIcon = showSelectedItems,
    )
    // Draws the helper inside the Column, beneath the whole dropdown.
    helperText()
}
