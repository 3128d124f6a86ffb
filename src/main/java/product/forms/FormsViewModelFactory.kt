/*
 * Builds FormsViewModel for ViewModelProvider with the stored context and optional repository.
 * Requests for any other class throw IllegalArgumentException.
 */
package product.forms

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.FormsRepositoryApi

@Suppress("UNCHECKED_CAST")
class FormsViewModelFactory(private val context: Context,
                            private val service: FormsRepositoryApi? = null) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FormsViewModel::class.java)) {
            // The unchecked cast relies on the isAssignableFrom check above.
            return FormsViewModel(context, service) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
