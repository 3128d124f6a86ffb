/*
 * Creates MoreViewModel with its dependency chain, wiring a network data source built on the API
 * service into a CustomerProfileRepository.
 */
package com.meldenia.coopdashboard.more

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.customerprofile.CustomerProfileNetworkDataSource
import app.customerprofile.CustomerProfileRepository

class MoreViewModelFactory(private val context: Context) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always returns a MoreViewModel, so a request for any other class
     * fails with ClassCastException at the caller; each call builds a fresh data source and
     * repository.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val customerProfileDataSource =
            CustomerProfileNetworkDataSource(context, ApiServiceHolder().getApiService())
        val customerProfileRepository = CustomerProfileRepository(customerProfileDataSource)

        @Suppress("UNCHECKED_CAST")
        return MoreViewModel(context, customerProfileRepository) as T
    }
}
