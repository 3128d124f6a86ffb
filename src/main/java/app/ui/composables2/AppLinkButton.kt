/*
 * Draws a full-width text button with an always underlined label. Its colours and label weight
 * come from an AppLinkButtonType, which defaults to TertiaryButton. The type's colour providers
 * are composable, so they are called here during composition.
 */
package app.ui.composables2

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.resources2.DimensRes
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
public fun AppLinkButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    type: AppLinkButtonType = AppLinkButtonType.TertiaryButton,
    onClick: () -> Unit,
) {
    val contentColour = type.contentColorProvider()
    val backgroundColour = type.backgroundColorProvider()

    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().minimumInteractiveComponentSize(),
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColour,
            backgroundColour,
        )
    ) {
        // The label size comes from a dimension resource whose number is reused as sp. A value of
        // 14dp becomes 14sp, which then follows the user's font scale.
        Text(
            text,
            Modifier,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = type.textStyle,
            textDecoration = TextDecoration.Underline,
            fontSize = dimensionResource(DimensRes.linkButtonTextSize).value.sp,
        )
    }
}
