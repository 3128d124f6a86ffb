package modifiers

import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.ui.Modifier

/** A text used as an action (such as "Close") gets at least the minimum touch target. */
fun Modifier.actionLabelArea(): Modifier = minimumInteractiveComponentSize()
