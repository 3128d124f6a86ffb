/*
 * Shows a Material 3 dialog whose body is a card filled with the app's dialog background colour,
 * holding a title, a message and a row of buttons. Tapping outside the dialog and pressing the
 * dismiss button both run onDismissConfig.action, so the two behave the same. The confirm button
 * appears only when confirmConfig is given. Each button is described by an AppDialogButtonConfig,
 * where a null buttonType lets the dialog choose the style.
 */
package app.ui.composables2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.resources2.DimensRes
import app.brand.getAppColours

// Dialog overlaid on the main content, with a dismiss button and an optional confirm button
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDialog(
    title: String,
    message: String,
    onDismissConfig: AppDialogButtonConfig,
    confirmConfig: AppDialogButtonConfig? = null
) {
    // The content-lambda form of AlertDialog draws no surface of its own, so the Card below
    // supplies the background; this form is experimental, hence the opt-in above. UI tests can
    // find the dialog by the "Alert dialog" test tag.
    AlertDialog(
        modifier = Modifier
            .testTag("Alert dialog"),

        onDismissRequest = onDismissConfig.action,

        content = {
            Card(
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.getAppColours().dialogBackground
                )
            ) {
                // The spacing is placed only between the title, the message and the button row,
                // not around them; the padding provides the outer gap.
                Column(
                    modifier = Modifier
                        .padding(dimensionResource(DimensRes.dialogPadding)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(DimensRes.dialogContentSpacing)),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        title,
                        style = MaterialTheme.typography.titleLarge
                    )

                    Text(
                        text = message
                    )

                    // Every button gets weight(1f), so a lone dismiss button fills the row, while
                    // two buttons each take half of the row's width after the spacing is removed.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimensRes.dialogButtonSpacing)),
                        verticalAlignment = Alignment.Top
                    ) {
                        AppButton(
                            modifier = Modifier.weight(1f),
                            onDismissConfig.label,
                            // the dismiss button falls back to the secondary style when no type is given
                            type = onDismissConfig.buttonType ?: AppButtonType.Secondary,
                            onClick = onDismissConfig.action
                        )

                        // Without a confirm config the row holds only the dismiss button.
                        if (confirmConfig != null) {
                            // This relies on the data class property order: component1 is label
                            // and component2 is action. Reordering AppDialogButtonConfig's fields
                            // would silently swap them. The confirm config's buttonType is passed
                            // to AppButton when given, otherwise AppButton's default style is used.
                            val (
                                confirmText,
                                onConfirmClick
                            ) = confirmConfig
                            val confirmType = confirmConfig.buttonType

                            // Both branches build the same button; the only difference is whether
                            // a type is passed.
                            if (confirmType != null) {
                                AppButton(
                                    modifier = Modifier.weight(1f),
                                    confirmText,
                                    type = confirmType,
                                    onClick = onConfirmClick
                                )
                            } else {
                                AppButton(
                                    modifier = Modifier.weight(1f),
                                    confirmText,
                                    onClick = onConfirmClick
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}
