/*
 * Builds PISPUpdateConsentViewModel, wiring the stored context and ApiServiceHolder's service into
 * a PispConsentNetworkDataSource and PispConsentRepository.
 */
package com.meldenia.coopcomponents.open_banking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.pisp.consent.PispConsentNetworkDataSource
import app.pisp.consent.PispConsentRepository

class PISPUpdateConsentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Runs once per create call, so each ViewModel gets its own data source and repository.
     */
    private fun createRepository(): PispConsentRepository {
        val networkDataSource = PispConsentNetworkDataSource(context, ApiServiceHolder().getApiService())
        return PispConsentRepository(networkDataSource)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = createRepository()
        // modelClass is ignored, so the cast matches only when PISPUpdateConsentViewModel is
        // requested.
        @Suppress("UNCHECKED_CAST")
        return PISPUpdateConsentViewModel(repository) as T
    }
}
