/*
 * Defines a closed set of input-field styles, each resolving its colours and text style from the
 * current theme. Callers pick a variant and read its colours through the accessor functions, which
 * must run inside composition. Secondary differs from Primary only in its label colour.
 */
package app.ui.composables2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.brand.getAppColours

/**
 * Each style value is a composable lambda rather than a stored value. It is read from the theme
 * whenever it is invoked, so the colours follow theme changes instead of being fixed when the
 * object is created.
 */
sealed class EditTextType(
    val background: @Composable () -> Color,
    val content: @Composable () -> Color,
    val label: @Composable () -> Color,
    val border: @Composable () -> Color,
    val textStyle: @Composable () -> TextStyle,
) {
    data object Primary : EditTextType(
        background = { MaterialTheme.getAppColours().inputBackground() },
        content = { MaterialTheme.getAppColours().inputContent() },
        label = { MaterialTheme.getAppColours().inputLabel() },
        border = { MaterialTheme.getAppColours().inputBorder() },
        textStyle = { MaterialTheme.typography.bodyLarge },
    )

    // Same as Primary, except that the label takes the border colour.
    data object Secondary : EditTextType(
        background = { MaterialTheme.getAppColours().inputBackground() },
        content = { MaterialTheme.getAppColours().inputContent() },
        label = { MaterialTheme.getAppColours().inputBorder() },
        border = { MaterialTheme.getAppColours().inputBorder() },
        textStyle = { MaterialTheme.typography.bodyLarge },
    )

    // The names AppEditText reads the colours by.
    @Composable
    fun textColor() = content()

    /**
     * The icon reuses the content colour, so the icon and the typed text always share one colour
     * in every variant.
     */
    @Composable
    fun iconColor() = content()

    @Composable
    fun focusedLabelColor() = label()

    @Composable
    fun borderColor() = border()
}
