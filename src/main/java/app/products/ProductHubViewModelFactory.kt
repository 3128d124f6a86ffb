/*
 * Creates ProductHubViewModel from the stored context for any requested class, since modelClass is
 * never checked.
 */
package app.products

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProductHubViewModelFactory(private val appContext: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ProductHubViewModel(appContext) as T
    }
}
