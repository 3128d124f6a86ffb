/*
 * Draws a full-width Material button whose colours, border and label come from an AppButtonType
 * and dimension resources. The type gives the colour pair handed to ButtonDefaults. Exhaustive
 * when branches on the type pick the border width and colour. The label is a bold Text sized from
 * a dimension resource. The enabled flag and click handler pass straight to Button.
 */
package app.ui.composables2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.brand.getAppColours
import app.resources2.DimensRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.minimumInteractiveComponentSize

@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    type: AppButtonType = AppButtonType.Primary,
    onClick: () -> Unit
) {
    // minimumInteractiveComponentSize pads the touch target up to the Material minimum, and
    // fillMaxWidth(1.0f) then spans the full parent width.
    val buttonModifier = modifier.minimumInteractiveComponentSize().fillMaxWidth(1.0f)

    val buttonColors = ButtonDefaults.buttonColors(
        type.contentColor(),
        type.containerColor(),
    )

    // The when is exhaustive over the sealed type, so adding a variant will not compile until it
    // gets a width and colour here.
    val borderSize = when (type) {
        AppButtonType.Primary -> dimensionResource(DimensRes.primaryButtonBorderWidth)
        AppButtonType.Secondary -> dimensionResource(DimensRes.secondaryButtonBorderWidth)
    }

    val borderColour = when (type) {
        // Primary still gets a stroke of its own width, but drawn transparent, so it takes space
        // without showing.
        AppButtonType.Primary -> Color.Companion.Transparent
        AppButtonType.Secondary -> getAppColours(MaterialTheme).secondaryButtonBorder()
    }

    Button(
        modifier = buttonModifier,
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(DimensRes.buttonCornerRadius)),
        colors = buttonColors,
        border = BorderStroke(width = borderSize, color = borderColour),
        onClick = onClick,
        content = {
            Text(
                modifier = Modifier.padding(dimensionResource(DimensRes.buttonTextPadding)),
                text = text,
                fontSize = dimensionResource(DimensRes.buttonTextSize).value.sp,
                fontWeight = FontWeight.Companion.Bold,
                style = MaterialTheme.typography.labelLarge
            )
        }
    )
}
