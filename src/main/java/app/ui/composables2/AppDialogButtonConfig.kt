/*
 * Holds one dialog button's label, click action and optional style, where null leaves the style to
 * AppDialog.
 */
package app.ui.composables2

data class AppDialogButtonConfig(
    val label: String,
    val action: () -> Unit,
    val buttonType: AppButtonType? = null
)
