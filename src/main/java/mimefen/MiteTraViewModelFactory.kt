package mimefen

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MiteTraViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored. Every request gets an MiteTraApplicationViewModel, whatever class
     * was asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MiteTraApplicationViewModel(
            context = context
        ) as T
    }
}
