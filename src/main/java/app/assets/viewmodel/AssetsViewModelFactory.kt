/*
 * Creates an AssetsViewModel with a new PassNumberStrings built from the context and returns it
 * cast to T, whatever modelClass asks for.
 */
package app.assets.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AssetsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val assets = PassNumberStrings(context)
        @Suppress("UNCHECKED_CAST")
        return AssetsViewModel(assets) as T
    }
}
