/*
 * Builds an AccountBalanceViewModel from the context and a repository. The repository wraps a
 * network data source that uses the API service from a new ApiServiceHolder.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.accountbalance.AccountBalanceNetworkDataSource
import app.accountbalance.AccountBalanceRepository
import app.api.ApiServiceHolder

class AccountBalanceViewModelFactory(
    private val context: Context
    ): ViewModelProvider.NewInstanceFactory() {
    /**
     * Each call builds a fresh holder, data source and repository chain, whatever modelClass is
     * passed.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountBalanceViewModel(
            context,(
                                                                                AccountBalanceRepository(AccountBalanceNetworkDataSource(context,
                                                                                    ApiServiceHolder().apiService)
                                                                                )
                        )) as T
    }

}
