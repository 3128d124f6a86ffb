/*
 * Creates PispConsentViewModel with a new PispStrings built from the factory's context.
 */
package app.openbanking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PispConsentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored and the result is cast unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val assets = PispStrings(context)
        return PispConsentViewModel(assets) as T
    }
}
