/*
 * Supplies view models to a ViewModelProvider. Whatever class is requested, it builds a
 * ResidentialStatusViewModel bound to the given context and casts it unchecked.
 */
package taltetec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val context: Context): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ResidentialStatusViewModel(context) as T
    }
}
