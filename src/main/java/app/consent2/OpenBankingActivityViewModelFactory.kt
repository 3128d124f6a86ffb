/*
 * Keeps the nullable responses and the context. On each create call it builds a fresh
 * OpenBankingActivityAssets, so the skip-screen snapshot is taken at that moment. The resulting
 * view model is returned cast to T whatever modelClass asks for.
 */
package app.consent2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel

class OpenBankingActivityViewModelFactory(
    private val accountsModel: OBGetAccountsResModel?,
    private val consentsModel: GetConsentsResModel?,
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OpenBankingActivityViewModel(
            OpenBankingActivityAssets(accountsModel, consentsModel, context)
        ) as T
    }
}
