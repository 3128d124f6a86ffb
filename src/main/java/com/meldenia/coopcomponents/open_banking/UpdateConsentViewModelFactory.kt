/*
 * Supplies UpdateConsentViewModel with a repository built on a network data source from the given
 * Context and the API service. create ignores modelClass and builds a new repository and data
 * source on every call.
 */
package com.meldenia.coopcomponents.open_banking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.openbanking.consent3.UpdateConsentNetworkDataSource
import app.openbanking.consent3.UpdateConsentRepository

class UpdateConsentViewModelFactory(
    private val context: Context,
) : ViewModelProvider.NewInstanceFactory() {

    private fun createRepository(): UpdateConsentRepository {
        val dataSource = UpdateConsentNetworkDataSource(context, ApiServiceHolder().getApiService())
        return UpdateConsentRepository(dataSource)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = createRepository()
        return UpdateConsentViewModel(repository) as T
    }
}
