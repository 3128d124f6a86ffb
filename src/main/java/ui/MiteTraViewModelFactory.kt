/*
 * Creates a MiteTraApplicationViewModel from the stored context for any requested modelClass; the
 * cast to T is unchecked.
 */
package ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MiteTraViewModelFactory(
    private val appContext: Context
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MiteTraApplicationViewModel(appContext) as T
    }
}
