package app.ixladex

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for creating MiteTraApplicationViewModel with Context
 */
class MiteTraViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds MiteTraApplicationViewModel with the stored context, whatever
        // modelClass is requested.
        return MiteTraApplicationViewModel(context) as T
    }
}
