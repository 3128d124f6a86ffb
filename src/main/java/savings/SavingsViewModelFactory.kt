/*
 * Ignores modelClass and always builds a SavingsViewModel from the stored Context, cast unchecked
 * to T.
 */
package savings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SavingsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SavingsViewModel(context) as T
    }
}
