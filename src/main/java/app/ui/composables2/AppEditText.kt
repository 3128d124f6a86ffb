/*
 * Draws a text field from BasicTextField with Material 3 outlined decoration and container. It
 * keeps its own saveable copy of the text, passes every edit through filterText and reports the
 * result to onValueChange. EditTextType supplies the text style and the icon, label, border and
 * text colors. The trailing slot holds one of three icons, chosen from the error state,
 * clearability and whether any text is present. Below the field, a supporting row shows the error
 * text and, when maxLength is given, a character counter.
 */
package app.ui.composables2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.maxTextLength
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.R
import app.ui.theme.extendedColors
import decimal.filterText

/**
 * An outlined text field, drawn on one line when singleLine is set, with an optional clear button, error text and
 * character counter.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun AppEditText(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    clearable: Boolean = true,
    clearContentDescription: String? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    type: EditTextType = EditTextType.Primary,
    singleLine: Boolean = false,
    isError: Boolean = false,
    errorText: String? = null,
    maxLength: Int? = null,
    filter: Regex? = null,
    showCounter: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // One interaction source goes to BasicTextField, DecorationBox and Container, so the
    // decoration and border see the same focus state as the input and switch between focused and
    // unfocused colors together.
    val interactionSource = remember { MutableInteractionSource() }
    // Because no keys are given, value only seeds this state on first composition, and after that
    // the field shows its own text. rememberSaveable keeps the text across configuration changes.
    var text by rememberSaveable { mutableStateOf(value) }

    // The same padding goes on all four sides, but the label and no-label variants differ, so the
    // choice follows whether a label slot was passed.
    val padding = dimensionResource(R.dimen.text_field_padding)
    val contentPadding = if (label != null) {
        TextFieldDefaults.contentPaddingWithLabel(padding, padding, padding, padding)
    } else {
        TextFieldDefaults.contentPaddingWithoutLabel(padding, padding, padding, padding)
    }

    // Clearing sets the text to the empty string and reports it directly, without calling
    // filterText.
    val clearButton: @Composable () -> Unit = {
        IconButton(onClick = {
            text = ""
            onValueChange(text)
        }) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = clearContentDescription,
                tint = type.iconColor(),
            )
        }
    }
    // The warning icon has a null content description, so accessibility services give it no spoken
    // label.
    val errorIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
    }

    // These colors are passed to both DecorationBox and Container, so the text, icons and border
    // use one palette. Focused and unfocused values match except for the label color.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = type.textColor(),
        unfocusedTextColor = type.textColor(),
        focusedLeadingIconColor = type.iconColor(),
        unfocusedLeadingIconColor = type.iconColor(),
        focusedTrailingIconColor = type.iconColor(),
        unfocusedTrailingIconColor = type.iconColor(),
        focusedLabelColor = type.focusedLabelColor(),
        unfocusedLabelColor = type.textColor(),
        focusedBorderColor = type.borderColor(),
        unfocusedBorderColor = type.borderColor(),
        errorBorderColor = MaterialTheme.extendedColors.errorBorder,
        errorTextColor = MaterialTheme.extendedColors.errorText,
    )

    // Each raw edit goes through filterText with filter, singleLine and maxLength, and only that
    // result is stored and passed to the caller. The caller never sees the raw input.
    BasicTextField(
        value = text,
        onValueChange = { raw ->
            text = filterText(raw, filter, singleLine, maxLength)
            onValueChange(text)
        },
        modifier = modifier
            .fillMaxWidth()
            .minimumInteractiveComponentSize()
            .semantics {
                // maxTextLength is set only when a limit exists, so accessibility services learn
                // the limit through semantics.
                if (maxLength != null) {
                    maxTextLength = maxLength
                }
            },
        enabled = enabled,
        readOnly = false,
        textStyle = type.textStyle(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                // An error icon wins over the clear button, which wins over the caller's icon
                trailingIcon = when {
                    isError -> errorIcon
                    // For example, with isError true, clearable true and text "abc", the warning
                    // icon shows and the clear button is hidden. With no error and empty text, the
                    // caller's trailingIcon is used even if clearable is true.
                    clearable && text.isNotEmpty() -> clearButton
                    else -> trailingIcon
                },
                prefix = prefix,
                suffix = suffix,
                supportingText = {
                    FlowRow(modifier = Modifier.fillMaxWidth()) {
                        if (isError) {
                            // When isError is true but errorText is null, an empty Text is still
                            // placed in the row.
                            Text(errorText ?: "")
                        }
                        // The counter appears only when showCounter is true and maxLength is
                        // non-null. A limit alone does not show it.
                        if (showCounter && maxLength != null) {
                            // The weighted Spacer takes the free width in the FlowRow, so the
                            // counter sits at the end of the row whether or not error text comes
                            // before it.
                            Spacer(Modifier.weight(1f))
                            // For example, with maxLength 20 and text "hello", length is 5. The
                            // visible counter is formatted from R.string.character_counter with 5
                            // and 20, and the spoken description is "5 of 20".
                            val length = text.length
                            Text(
                                stringResource(R.string.character_counter, length, maxLength),
                                modifier = Modifier.semantics {
                                    contentDescription = "$length of $maxLength"
                                },
                            )
                        }
                    }
                },
                colors = colors,
                contentPadding = contentPadding,
                container = {
                    OutlinedTextFieldDefaults.Container(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        modifier = Modifier,
                        colors = colors,
                        shape = RoundedCornerShape(dimensionResource(R.dimen.text_field_corner_radius)),
                        focusedBorderThickness = OutlinedTextFieldDefaults.FocusedBorderThickness,
                        unfocusedBorderThickness = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
                    )
                },
            )
        },
    )
}
