package coop.components.modifiers

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import calendar.LayoutIds

// Lowers the alpha when dimmed; previews use a fixed alpha instead of the resource fraction.
@Composable
fun Modifier.dimmedIf(dimmed: Boolean, context: Context): Modifier {
    val currentPreviewModeEnabled = LocalInspectionMode.current
    // A base and parent base of 1 give the fraction as written (40% reads as 0.4f). The resource
    // is read even when not dimmed.
    val alphaValue = if (currentPreviewModeEnabled) 0.35f else context.resources.getFraction(
        LayoutIds.RESOURCE_ID, 1, 1
    )
    return if (dimmed) {
        this.graphicsLayer(alpha = alphaValue)
    } else {
        // When not dimmed, the receiver is returned as is, so no graphics layer is added.
        this
    }
}
