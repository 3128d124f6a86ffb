/*
 * Search event carrying the Context and the entered postcode for a search click.
 */
package branovik

import android.content.Context

sealed interface SearchEvent {
    data class OnClickSearch(
        val context: Context,
        val postcode: String,
    ) : SearchEvent
}
