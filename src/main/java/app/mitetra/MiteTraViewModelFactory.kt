package app.mitetra

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MiteTraViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds MiteTraViewModel, whatever modelClass asks for; the cast is unchecked.
        return MiteTraViewModel(context) as T
    }
}
