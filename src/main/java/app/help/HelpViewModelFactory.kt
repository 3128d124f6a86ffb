/*
 * Creates HelpViewModel instances that carry the given context, for use by a ViewModelProvider.
 */
package app.help

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HelpViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Whatever class is requested, this returns a HelpViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return HelpViewModel(context) as T
    }

}
