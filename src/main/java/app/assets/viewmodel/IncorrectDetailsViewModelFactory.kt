/*
 * Builds IncorrectDetailsViewModel from the given context for any requested class, ignoring
 * modelClass and casting the result unchecked to T.
 */
package app.assets.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IncorrectDetailsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IncorrectDetailsViewModel(context) as T
    }
}
