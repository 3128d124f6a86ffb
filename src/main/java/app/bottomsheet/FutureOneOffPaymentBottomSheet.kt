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
 * The sheet that explains a future one-off payment: a header row with the title and a close
 * button over the detail text, full width and scrollable, with rounded top corners. This is the
 * composable form of the hand-lowered FutureOneOffPaymentSheetKt.
 */
@Composable
fun FutureOneOffPaymentBottomSheet(titleText: String, detailText: String, onClose: () -> Unit) {
    val cornerRadius = dimensionResource(DimensRes.paddingLarge)
    val sidePadding = dimensionResource(DimensRes.paddingMedium)
    val spacing = dimensionResource(DimensRes.headerSpacing)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .clip(RoundedCornerShape(cornerRadius, cornerRadius))
            .background(MaterialTheme.getAppColours().surface)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.getAppColours().headerBackground())
                .padding(sidePadding, sidePadding),
            contentAlignment = Alignment.Center,
        ) {
            AppLabel(
                modifier = Modifier.padding(end = dimensionResource(DimensRes.detailSpacing)),
                text = titleText,
                type = AppLabelType.DatePickerHeader,
            )
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.CenterEnd),
                content = ComposableSingletons.bottomSheetIcon,
            )
        }
        AppLabel(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.Start)
                .padding(start = sidePadding, top = spacing, end = sidePadding),
            text = detailText,
            type = AppLabelType.BodyDefault,
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.height(spacing))
    }
}
