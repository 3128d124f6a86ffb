/*
 * Shows a spinner inside a small rounded card tinted with the theme surface colour, placed at the
 * top start of a box that spans the full width. Corner radius, padding, spinner size and stroke
 * width all come from dimension resources. The spinner and track colours come from the app colour
 * set read through the theme.
 */
package app.ui.composables2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.resources2.DimensRes
import app.brand.getAppColours

internal object LoadingSpinnerLambda1 {
    /**
     * The clip comes before the background, so the surface colour is cut to the rounded corners.
     * The padding comes after both, so the inset stays inside the card.
     */
    @Composable
    fun Content() {
// The outer box takes the full width but only wraps its content's height, so the card keeps its
// own size at the start edge.
Box(
    modifier = Modifier.fillMaxWidth(),
    contentAlignment = Alignment.TopStart
) {

    // Simple box
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(DimensRes.spinnerCornerRadius)))
            .background(MaterialTheme.colorScheme.surface)
            .padding(dimensionResource(DimensRes.spinnerPadding)),
        contentAlignment = Alignment.Center
    ) {

        // Spinner
        CircularProgressIndicator(
            modifier = Modifier.size(dimensionResource(DimensRes.spinnerSize)),
            color = MaterialTheme.getAppColours().spinner,
            strokeWidth = dimensionResource(DimensRes.spinnerStrokeWidth),
            trackColor = MaterialTheme.getAppColours().spinnerTrack
        )
    }
}
    }
}
