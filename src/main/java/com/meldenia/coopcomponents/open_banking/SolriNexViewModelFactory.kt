/*
 * Builds SolriNexViewModel for a ViewModelProvider. createRepository wires the stored context and
 * a ServiceHolder service into the network data source and repository.
 */
package com.meldenia.coopcomponents.open_banking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceHolder
import app.solrinex.SolriNexNetworkDataSource
import app.solrinex.SolriNexRepository

class SolriNexViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Called once per create, so each ViewModel instance gets a new data source and repository
     * rather than a shared one.
     */
    private fun createRepository(): SolriNexRepository {
        val networkDataSource = SolriNexNetworkDataSource(context, ServiceHolder().getService())
        return SolriNexRepository(networkDataSource)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = createRepository()
        // The unchecked cast only holds when SolriNexViewModel is the class requested.
        @Suppress("UNCHECKED_CAST")
        return SolriNexViewModel(repository) as T
    }
}
