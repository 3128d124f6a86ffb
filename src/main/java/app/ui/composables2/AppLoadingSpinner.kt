/*
 * Shows a modal dialog that neither back press nor an outside tap can close. Its dismiss request
 * does nothing.
 */
package app.ui.composables2

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
public fun AppLoadingSpinner() {
    Dialog(
        onDismissRequest = {},
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
    }
}
