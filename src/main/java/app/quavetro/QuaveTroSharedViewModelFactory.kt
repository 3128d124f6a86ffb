package app.quavetro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is ignored, so every request gets a new QuaveTroSharedViewModel through an
 * unchecked cast.
 */
class QuaveTroSharedViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return QuaveTroSharedViewModel() as T
    }
}
