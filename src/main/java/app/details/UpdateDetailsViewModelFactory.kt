/*
 * Ignores the requested class and always builds UpdateDetailsViewModel with the held context; the
 * unchecked cast passes that back as T.
 */
package app.details

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UpdateDetailsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UpdateDetailsViewModel(context) as T
    }
}
