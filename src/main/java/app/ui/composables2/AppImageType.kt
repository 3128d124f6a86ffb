/*
 * Pairs each drawable resource id with a composable tint lambda. The tint is read only when
 * AppImage draws, so it follows the current theme colours.
 */
package app.ui.composables2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.resources2.ViewIds
import app.brand.getAppColours

// Drawable resource together with the tint it is drawn with
sealed class AppImageType(
    val resId: Int,
    val colorProvider: @Composable () -> Color
) {
    /**
     * The padlock and choose-card icons share iconTint, while the tick uses decorativeTint.
     */
    data object PadLockImage : AppImageType(
        ViewIds.padLockImage,
        { MaterialTheme.getAppColours().iconTint }
    )

    data object ChooseCardIcon : AppImageType(
        ViewIds.chooseCardIcon,
        { MaterialTheme.getAppColours().iconTint }
    )

    data object TickDecorativeImage : AppImageType(
        ViewIds.tickDecorativeImage,
        { MaterialTheme.getAppColours().decorativeTint }
    )
}
