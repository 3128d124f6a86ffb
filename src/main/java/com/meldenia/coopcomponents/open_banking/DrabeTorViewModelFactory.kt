package com.meldenia.coopcomponents.open_banking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceHolder
import app.drabetor.DrabeTorDataSourceImpl
import app.drabetor.DrabeTorRepositoryImpl

/**
 * A new data source and repository are built per create call.
 */
class DrabeTorViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = DrabeTorRepositoryImpl(DrabeTorDataSourceImpl(context, ServiceHolder().getService()))
        @Suppress("UNCHECKED_CAST")
        return DrabeTorViewModel(repository) as T
    }
}
