/*
 * Button variants, each holding composable lambdas for its container and content colours from the
 * brand palette under the current MaterialTheme. AppButton invokes them at composition and matches
 * on these two objects to choose the border.
 */
package app.ui.composables2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.brand.getAppColours

sealed class AppButtonType(
    val containerColor: @Composable () -> Color,
    val contentColor: @Composable () -> Color,
) {
    data object Primary : AppButtonType(
        containerColor = { getAppColours(MaterialTheme).onPrimaryButton() },
        contentColor = { getAppColours(MaterialTheme).primaryButton() },
    )

    data object Secondary : AppButtonType(
        containerColor = { getAppColours(MaterialTheme).secondaryButtonContent() },
        contentColor = { getAppColours(MaterialTheme).onPrimaryButton() },
    )
}
