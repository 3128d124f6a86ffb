/*
 * Lays out the app loading spinner at the start of a row, centred vertically.
 */
package app.ui.composables2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object LoadingSpinnerLambda2 {
    @Composable
    fun Content() {
Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // This is the row's only child, so Start puts it at the leading edge, which follows the layout
    // direction.
    AppLoadingSpinner()
}
    }
}
