package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.R
import app.resources2.DimensRes
import app.ui.composables2.AppButton
import webview.WebViewLauncher

/**
 * Adds one list item for the launcher. The field shows only the url passed in, so typing does
 * nothing unless onUrlChange feeds the new text back.
 */
fun LazyListScope.webViewLauncher(
    modifier: Modifier,
    url: String,
    onUrlChange: (String) -> Unit,
    onLaunch: (String) -> Unit
) {
    item {
        val focusManager = LocalFocusManager.current
        val context = LocalContext.current
        val containerModifier =
            modifier.testTag("WEBVIEW_LAUNCHER_CONTAINER")

        // Arrangement.spacedBy gives the same spacing vertically for the column and horizontally
        // for the row.
        val horizontalArrangementModifier =
            Arrangement.spacedBy(dimensionResource(DimensRes.content_spacing))

        // Read here because stringResource can only be called during composition, not inside
        // onClick.
        val launchUrlPrefix = stringResource(R.string.webview_launcher_url_prefix)
        Column(
            modifier = containerModifier,
            verticalArrangement = horizontalArrangementModifier

        ) {
            Text(
                text = stringResource(R.string.webview_launcher_title),
                style = MaterialTheme.typography.titleMedium
            )

            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = url,
                onValueChange = onUrlChange,
                prefix = {},
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true
            )

            Row(
                horizontalArrangement = horizontalArrangementModifier
            ) {

                // Opens the page itself, passing the raw url and the prefix joined to the url with
                // no separator. For example, prefix "p" and url "x" give "px".
                AppButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        WebViewLauncher(
                            context,
                            url,
                            "$launchUrlPrefix$url"
                        ).launch()
                    },
                    text = stringResource(R.string.webview_launcher_open),
                    enabled = url.isNotEmpty()
                )

                // Gives the url to the caller instead of launching it here.
                AppButton(
                    modifier = Modifier.weight(1f),
                    onClick = { onLaunch(url) },
                    text = stringResource(R.string.webview_launcher_launch),
                    enabled = url.isNotEmpty()
                )
            }
        }
    }
}
