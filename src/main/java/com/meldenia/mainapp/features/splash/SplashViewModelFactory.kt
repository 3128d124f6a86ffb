/*
 * Builds the splash view model, wiring a network-backed login repository, an update-message
 * provider and a payment-restrictions source from the given context.
 */
package com.meldenia.mainapp.features.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.restrictions.PaymentRestrictionsNetworkSource
import data.login.GetLoginRequestNetworkDataSource
import data.login.GetLoginRequestRepository
import app.di.ServiceHolder

class SplashViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = ServiceHolder().getService()

        val loadLoginRequestRepo = GetLoginRequestRepository(
            GetLoginRequestNetworkDataSource(context, service)
        )
        val updateMessageProvider = UpdateMessageProvider(context)
        val paymentRestrictions = PaymentRestrictionsNetworkSource()
        // Returns SplashActivityViewModel whatever modelClass is passed, so the suppressed
        // unchecked cast relies on callers requesting that type.
        return SplashActivityViewModel(loadLoginRequestRepo, updateMessageProvider, paymentRestrictions) as T
    }
}
