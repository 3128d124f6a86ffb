/*
 * Draws the filled Material search icon at a size taken from dimension resources, centred inside a
 * Box that wraps it.
 */
package app.ui.composables2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.resources2.DimensRes

@Composable
fun SearchIcon(contentDescription: String? = null) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // When contentDescription is null, which is the default, accessibility services treat the
        // icon as decorative and do not announce it.
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(dimensionResource(DimensRes.searchIconSize))
        )
    }
}
