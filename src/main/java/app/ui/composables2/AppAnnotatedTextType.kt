/*
 * Styling variants for AppAnnotatedText. Each variant holds composable lambdas for the text style
 * and color, so both are read at composition from the current MaterialTheme and brand colours.
 */
package app.ui.composables2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.brand.getAppColours

sealed class AppAnnotatedTextType(
    val textStyle: @Composable () -> TextStyle,
    val color: @Composable () -> Color,
) {
    data object BodyDefault : AppAnnotatedTextType(
        textStyle = { MaterialTheme.typography.bodyMedium },
        color = { getAppColours(MaterialTheme).bodyText() },
    )
}
