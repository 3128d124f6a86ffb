/*
 * Builds an AuthenticationViewModel from the six repositories given to the factory plus two
 * open-banking repositories it assembles itself. Each create call makes a fresh accounts data
 * source and a fresh consents data source from the stored context and a new ApiServiceHolder's
 * service. It wraps each data source in its repository and passes all eight repositories to the
 * view model.
 */
package com.meldenia.coopauthentication

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.openbanking2.AccountsDataSourceImpl
import app.openbanking2.AccountsRepository
import app.api.ApiServiceHolder
import app.openbanking.consent2.GetConsentsNetworkDataSource
import app.openbanking.consent2.GetConsentsRepository
import repository.SwapTokenRepository
import repository.TokenLoginRepository
import repository.CheckDeviceRepository
import repository.AccountRepository
import repository.CustomerIdentifiersRepository

/**
 * Factory for creating [AuthenticationViewModel] instances with necessary dependencies.
 */
class AuthViewModelFactory(
    private val context: Context,
    private val swapTokenRepository: SwapTokenRepository,
    private val tokenLoginRepository: TokenLoginRepository,
    private val checkDeviceRepository: CheckDeviceRepository,
    private val accountsRepository: AccountRepository,
    private val customerIdentifiersRepository: CustomerIdentifiersRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never consulted and the result is always an AuthenticationViewModel, so
     * callers must request that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Create OB repositories
        val accountsDataSource = AccountsDataSourceImpl(context, ApiServiceHolder().getApiService())
        val obGetAccountsRepository = AccountsRepository(accountsDataSource)

        val networkDataSource = GetConsentsNetworkDataSource(context, ApiServiceHolder().getApiService())
        val getConsentsRepository = GetConsentsRepository(networkDataSource)

        // The cast to T is unchecked because generic types are erased at runtime, so it cannot be
        // verified here.
        @Suppress("UNCHECKED_CAST")
        return AuthenticationViewModel(
            context,
            swapTokenRepository,
            tokenLoginRepository,
            checkDeviceRepository,
            accountsRepository,
            customerIdentifiersRepository,
            obGetAccountsRepository,
            getConsentsRepository,
        ) as T
    }
}
