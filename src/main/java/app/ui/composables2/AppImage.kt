/*
 * Draws the drawable of an AppImageType in a square box sized from dimension resources, stretched
 * to fill it and recoloured with the type's tint.
 */
package app.ui.composables2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.resources2.DimensRes

@Composable
fun AppImage(
    type: AppImageType,
    contentDescription: String? = null
) {
    Box(
        modifier = Modifier
            .size(dimensionResource(DimensRes.appImageSize)),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the drawable to the box without keeping its aspect ratio. SrcIn
        // keeps the drawable's alpha shape and paints it entirely in the tint colour.
        // colorProvider is called here, during composition, so it can read MaterialTheme.
        Image(
            painter = painterResource(id = type.resId),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(type.colorProvider(), BlendMode.SrcIn)
        )
    }
}
