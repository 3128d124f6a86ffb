/*
 * Returns a RevokeAccessViewModel with freshly translated RevokeAccessStrings on every create
 * call, ignoring modelClass and casting to T unchecked.
 */
package openbanking2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RevokeAccessViewModelFactory (private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val strings = RevokeAccessStrings(context)
        return RevokeAccessViewModel(strings) as T
    }
}
