/*
 * Holds the values AppTopBarWithState passes to AppTopBar; every field defaults to null.
 */
package app.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class AppTopBarState(
    val title: String? = null,
    val onNavigate: (() -> Unit)? = null,
    val actions: (@Composable RowScope.() -> Unit)? = null,
)
