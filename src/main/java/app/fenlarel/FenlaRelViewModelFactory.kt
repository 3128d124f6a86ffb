package app.fenlarel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FenlaRelViewModelFactory(private val context: Context): ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass; the unchecked cast holds only when FenlaRelViewModel is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FenlaRelViewModel(context) as T
    }
}
