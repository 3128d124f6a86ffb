/*
 * Builds an OpenBankingConnectionsViewModel on every create call, whatever modelClass asks for,
 * and casts it to T unchecked. It wires two parallel stacks, one for account access consents and
 * one for funds confirmations consents. Each stack is a network data source wrapped in a
 * repository, and both are passed in with freshly translated strings.
 */
package openbanking2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.openbanking.consent2.AccountAccessConsentsListNetworkDataSource
import app.openbanking.consent2.AccountAccessConsentsListRepository
import coop.openbanking.consents.GetFundsConfirmationsConsentsListRepository
import coop.openbanking.consents.GetFundsConfirmationsConsentsListNetworkDataSource

class OpenBankingViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val strings = OpenBankingConnectionsStrings(context)
        // Each data source takes its API service from its own new ApiServiceHolder.
        val accountDataSource = AccountAccessConsentsListNetworkDataSource(
            context = context,
            apiService = ApiServiceHolder().getApiService()
        )
        val accountRepository = AccountAccessConsentsListRepository(accountDataSource)
        
        val fundsConfirmationsDataSource = GetFundsConfirmationsConsentsListNetworkDataSource(
            context = context,
            apiService = ApiServiceHolder().getApiService()
        )
        val fundsConfirmationsRepository = GetFundsConfirmationsConsentsListRepository(fundsConfirmationsDataSource)
        
        return OpenBankingConnectionsViewModel(
            strings,
            accountRepository,
            fundsConfirmationsRepository
        ) as T
    }
}
