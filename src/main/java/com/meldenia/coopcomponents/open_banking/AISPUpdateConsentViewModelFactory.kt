package com.meldenia.coopcomponents.open_banking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.openbanking.consent.ConsentNetworkDataSource
import app.openbanking.consent.ConsentRepository

/**
 * A new data source and repository are built per create call.
 */
class AISPUpdateConsentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = ConsentRepository(ConsentNetworkDataSource(context, ApiServiceHolder().getApiService()))
        @Suppress("UNCHECKED_CAST")
        return AISPUpdateConsentViewModel(repository) as T
    }
}
