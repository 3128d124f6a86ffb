/*
 * Lets the ViewModel provider build AccountLockedViewModel with a context, which a no-argument
 * default factory cannot pass.
 */
package account.locked

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AccountLockedViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountLockedViewModel(context) as T
    }
}
