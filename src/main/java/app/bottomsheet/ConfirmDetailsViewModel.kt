/*
 * Exposes two strings read once from saved state at construction; each becomes empty when its key
 * is missing.
 */
package app.bottomsheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ConfirmDetailsViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val titleText: String = savedStateHandle.get<String>("arg_title") ?: ""
    val detailText: String = savedStateHandle.get<String>("arg_detail") ?: ""
}
