/*
 * Draws the error icon tinted with the theme's error colour, sized and end-padded from dimension
 * resources. The optional text becomes the icon's content description.
 */
package app.ui.composables2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.resources2.DimensRes
import app.resources2.ViewIds

@Composable
fun ErrorIcon(
    text: String? = null,
    modifier: Modifier = Modifier
) {
    // Size comes before padding, so the end padding is taken from within the fixed size and
    // shrinks the drawn icon rather than adding space beside it.
    Icon(
        painterResource(ViewIds.ic_error),
        contentDescription = text,
        modifier = modifier
            .size(dimensionResource(DimensRes.error_icon_size))
            .padding(end = dimensionResource(DimensRes.error_icon_end_padding)),
        tint = MaterialTheme.colors.error
    )
}
