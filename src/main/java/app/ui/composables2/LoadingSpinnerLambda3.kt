/*
 * Places the app loading spinner at the leading edge of a row, centred vertically within it.
 */
package app.ui.composables2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object LoadingSpinnerLambda3 {
    @Composable
    fun Content() {
Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // This is the only child, so the row is as tall as the spinner and vertical centring moves
    // nothing inside it.
    AppLoadingSpinner()
}
    }
}
