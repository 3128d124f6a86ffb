package app.refresh

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * This factory needs to be used since StandingOrderInputViewModel constructor needs a Context!
 */
class StandingOrderInputViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Always builds StandingOrderInputViewModel whatever modelClass asks for. The cast only holds
     * when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return StandingOrderInputViewModel(context = context) as T
    }
}
