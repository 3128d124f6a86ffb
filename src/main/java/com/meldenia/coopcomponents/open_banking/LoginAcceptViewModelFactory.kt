/*
 * Builds LoginAcceptViewModel, creating a new LoginAcceptNetworkDataSource and
 * LoginAcceptRepository on every create call.
 */
package com.meldenia.coopcomponents.open_banking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceHolder
import app.openbanking.login.LoginAcceptNetworkDataSource
import app.openbanking.login.LoginAcceptRepository

class LoginAcceptViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val networkDataSource = LoginAcceptNetworkDataSource(context, ServiceHolder().getService())
        val repository = LoginAcceptRepository(networkDataSource)
        // modelClass is never checked, so this cast matches only when LoginAcceptViewModel is the
        // class requested.
        @Suppress("UNCHECKED_CAST")
        return LoginAcceptViewModel(repository) as T
    }
}
