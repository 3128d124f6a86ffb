/*
 * On each call, returns a new OpenBankingRejectViewModel with fresh OpenBankingAssets from the
 * held context, whatever modelClass is asked for.
 */
package openbanking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OpenBankingViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        OpenBankingRejectViewModel(OpenBankingAssets(context)) as T
}
