/*
 * Defines the closed set of text styles for AppText. Each style pairs a composable colour provider
 * with a font weight and an optional text decoration. The colour provider receives AppText's isRTL
 * flag.
 */
package app.ui.composables2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.brand.getAppColours

/**
 * textStyle holds the FontWeight and fontWeight holds the TextDecoration. AppText passes each one
 * to the matching style field.
 */
public sealed class AppTextType(
    public val colorProvider: @Composable (isRTL: Boolean) -> Color,
    public val textStyle: FontWeight,
    public val fontWeight: TextDecoration?,
) {
    /**
     * Default type used by AppText.
     */
    public data object NormalWeightText :
        AppTextType(
            colorProvider = { isRTL ->
                getAppColours(MaterialTheme).run {
                    if (isRTL) {
                        alternativeText
                    } else {
                        tertiary
                    }
                }
            },
            textStyle = FontWeight.Normal,
            fontWeight = null,
        )

    /**
     * Same colours and weight as NormalWeightText; only the underline differs.
     */
    public data object LinkText :
        AppTextType(
            colorProvider = { isRTL ->
                getAppColours(MaterialTheme).run {
                    if (isRTL) {
                        alternativeText
                    } else {
                        tertiary
                    }
                }
            },
            textStyle = FontWeight.Normal,
            fontWeight = TextDecoration.Underline,
        )

    /** A value beside its label, such as a picked date: normal weight in the body colour. */
    public data object Value :
        AppTextType(
            colorProvider = { getAppColours(MaterialTheme).bodyText },
            textStyle = FontWeight.Normal,
            fontWeight = null,
        )
}
