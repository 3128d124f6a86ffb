/*
 * Builds an AccountPickerViewModel from the stored context and account list, whatever modelClass
 * is requested.
 */
package account.callbacks

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcore.model.AccountModel

class AccountPickerViewModelFactory(
    private val context: Context,
    private val accounts:List<AccountModel>):
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call makes its own AccountAssets, so cached strings are not shared between
        // view models.
        val assets = AccountAssets(context)
        return AccountPickerViewModel(assets, accounts) as T
    }
}
