/*
 * Builds a ConsentViewModel from the stored Context for any requested ViewModel class, cast
 * unchecked to the requested type.
 */
package app.consent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConsentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ConsentViewModel(context) as T
    }
}
