/*
 * Factory that builds LogoutViewModel with its keep-alive and logout repositories, each backed by
 * its own network data source and a fresh ApiServiceHolder API service. The requested modelClass
 * is not checked, so this factory is meant only for obtaining LogoutViewModel.
 */
package com.meldenia.coopcomponents.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.keepalive.KeepAliveSessionNetworkDataSource
import app.keepalive.KeepAliveSessionRepository
import app.api.ApiServiceHolder
import logout.LogoutNetworkDataSource
import logout.LogoutRepository

class LogoutViewModelFactory(private val context: Context) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val keepAliveSessionNetworkDataSource =
            KeepAliveSessionNetworkDataSource(context, ApiServiceHolder().getApiService())
        val keepAliveSessionRepository = KeepAliveSessionRepository(
            keepAliveSessionNetworkDataSource
        )
        val logoutNetworkDataSource =
            LogoutNetworkDataSource(context, ApiServiceHolder().getApiService())
        val logoutRepository = LogoutRepository(
            logoutNetworkDataSource
        )
        // The cast is unchecked because a LogoutViewModel is returned whatever modelClass asks
        // for.
        @Suppress("UNCHECKED_CAST")
        return LogoutViewModel(
            keepAliveSessionRepository, logoutRepository
        ) as T
    }
}
