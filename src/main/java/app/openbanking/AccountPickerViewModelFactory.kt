/*
 * Creates AccountPickerViewModel with a fresh AccountPickerStrings built from the factory's
 * context on each call.
 */
package app.openbanking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AccountPickerViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not checked; the result is cast unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val assets = AccountPickerStrings(context)
        return AccountPickerViewModel(assets) as T
    }
}
