package app.jalnevex

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel factory that creates JalneVexViewModel with the given context.
 */
class JalneVexViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds JalneVexViewModel whatever modelClass asks for, so use this factory
        // only for that type.
        return JalneVexViewModel(context) as T
    }
}
