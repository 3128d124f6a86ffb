/*
 * Adds one list item that draws a divider in the app's outline colour, with a content description
 * for accessibility services.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.brand.getAppColours
import com.meldenia.mainapp.R

fun LazyListScope.divider(modifier: Modifier) {
    item {
        // Resolved here because stringResource needs a composable scope, which the semantics block
        // lacks.
        val noDividerDescription = stringResource(R.string.no_dividers_desc)
        Divider(
            modifier = modifier.semantics {
                contentDescription = noDividerDescription
            },
            color = MaterialTheme.getAppColours().outline(),
        )
    }
}
