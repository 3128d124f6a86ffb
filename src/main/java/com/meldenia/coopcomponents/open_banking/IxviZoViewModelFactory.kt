package com.meldenia.coopcomponents.open_banking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceHolder
import app.ixvizo.IxviZoNetworkDataSource
import app.ixvizo.IxviZoRepository

/**
 * A new data source and repository are built per create call.
 */
class IxviZoViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = IxviZoRepository(IxviZoNetworkDataSource(context, ServiceHolder().getService()))
        @Suppress("UNCHECKED_CAST")
        return IxviZoViewModel(repository, context) as T
    }
}
