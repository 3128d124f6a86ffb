/*
 * View model that runs the keep-alive and logout network calls in viewModelScope and raises the
 * inherited loadingState around each call. A successful keep-alive shows the token type and access
 * token through UiHelper, and an error is ignored. Logout results are published through
 * logoutResult for the screen to observe.
 */
package com.meldenia.coopcomponents.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.LogoutResModel
import app.keepalive.KeepAliveSessionRepository
import logout.LogoutRepository
import app.common.UiHelper
import kotlinx.coroutines.launch

class LogoutViewModel(
    private val keepAliveSessionRepository: KeepAliveSessionRepository,
    private val logoutRepository: LogoutRepository
) : ConsentRedirectionViewModel() {

    private val _logoutResult: MutableLiveData<CoopResource<LogoutResModel>> = MutableLiveData()
    val logoutResult: LiveData<CoopResource<LogoutResModel>> = _logoutResult


    fun loadKeepAliveSession() {
        viewModelScope.launch {
            loadingState.value = true
            val result = keepAliveSessionRepository.keepAlive()
            when (result.status) {
                CoopResourceStatus.SUCCESS -> {
                    UiHelper.showMessage(
                        result.data?.token?.token_type,
                        result.data?.token?.access_token
                    )
                }
                CoopResourceStatus.ERROR -> {
                }
            }
            // Reset after either branch, so the loading view is cleared even on error.
            loadingState.value = false
        }
    }

    /**
     * Same as logoutService(true), so the loading state is shown and the result is published.
     */
    fun resetAndLogout() = logoutService()

    fun logoutService(isLoadingEnable: Boolean = true) {
        viewModelScope.launch {
            // With isLoadingEnable false, the call runs silently: loadingState is untouched and
            // nothing is posted to logoutResult.
            if (isLoadingEnable)
                loadingState.value = true
            val result = logoutRepository.logout()
            if (isLoadingEnable)
                _logoutResult.value = result
            if (isLoadingEnable)
                loadingState.value = false
        }
    }


}
