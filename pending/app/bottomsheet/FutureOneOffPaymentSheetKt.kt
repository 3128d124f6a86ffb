package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.brand.getAppColours
import app.resources2.DimensRes
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType

/**
 * Draws a full-width, vertically scrollable sheet with a header row (title and close button) over
 * the detail text.
 */
@Composable
fun FutureOneOffPaymentBottomSheet(
    titleText: String,
    detailText: String,
    onClose: () -> Unit
) {
    val cornerRadius = DimensRes.paddingLarge
    // The same radius is used for the two top corners; the bottom two keep their 0.dp default.
    Column(
        Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState(0))
            .clip(RoundedCornerShape(dimensionResource(cornerRadius), dimensionResource(cornerRadius)))
            .background(MaterialTheme.getAppColours().background)
    ) {
        // This one dimension sets the header's horizontal and vertical padding and the detail
        // text's side padding.
        val sidePadding = DimensRes.paddingMedium
        // Header box with the title and the close button
        Box(
            Modifier.fillMaxWidth()
                .background(MaterialTheme.getAppColours().headerBackground)
                .padding(dimensionResource(sidePadding), dimensionResource(sidePadding)),
            contentAlignment = Alignment.Center
        ) {
            AppLabel(
                modifier = Modifier.padding(end = dimensionResource(DimensRes.detailSpacing)),
                text = titleText,
                type = AppLabelType.DatePickerHeader
            )
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.CenterEnd),
                content = ComposableSingletons.lambda1
            )
        }
        // The same spacing is used for the detail text's top padding and for the height of the
        // trailing spacer.
        val spacing = DimensRes.headerSpacing
        // Detail text below the header
        AppLabel(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start).padding(
                start = dimensionResource(sidePadding),
                top = dimensionResource(spacing),
                end = dimensionResource(sidePadding)
            ),
            text = detailText,
            type = AppLabelType.BodyDefault,
            textAlign = TextAlign.Start
        )
        Spacer(Modifier.height(dimensionResource(spacing)))
    }
}
