/*
 * Sends a login-accept request through the repository and reports its progress as LiveData.
 * loginAccept posts IN_PROGRESS and calls the repository in viewModelScope with the session's
 * login challenge. It then posts SUCCESSFUL or FAILED. getRedirectTo reads the stored response, so
 * it returns a value only after SUCCESSFUL has been posted.
 */
package com.meldenia.coopcomponents.open_banking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AppLinksSession
import app.openbanking.login.LoginAcceptRepository
import com.meldenia.cooprest.models.request.open_banking.LoginAcceptReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.LoginAcceptResModel
import kotlinx.coroutines.launch

class LoginAcceptViewModel(loginAcceptRepo: LoginAcceptRepository) : ViewModel() {

    private val repository = loginAcceptRepo

    private val status = MutableLiveData<LoginAcceptStatus>()
    fun getStatus() = status

    private var acceptResource: CoopResource<LoginAcceptResModel>? = null
    /**
     * Stays null until a success that carries a redirectTo, and a later failure does not clear it.
     */
    fun getRedirectTo() = acceptResource?.data?.redirectTo

    private var error: CoopResourceError? = null

    fun loginAccept(loginAcceptReqModel: LoginAcceptReqModel) {
        viewModelScope.launch {
            status.value = LoginAcceptStatus.LOGIN_ACCEPT_IN_PROGRESS
            // A null login challenge is sent as an empty string.
            val resource = repository.loginAccept(loginAcceptReqModel, AppLinksSession.getLoginChallenge().orEmpty())
            when (resource.status) {
                CoopResourceStatus.SUCCESS -> {
                    // A SUCCESS with null data or a null redirectTo counts as a failure and
                    // records GLOBAL_ERROR.
                    if (resource.data?.redirectTo != null) {
                        acceptResource = resource
                        status.value = LoginAcceptStatus.LOGIN_ACCEPT_SUCCESSFUL
                    } else {
                        error = CoopResourceError.GLOBAL_ERROR()
                        status.value = LoginAcceptStatus.LOGIN_ACCEPT_FAILED
                    }
                }
                CoopResourceStatus.ERROR -> {
                    // An ERROR without its own error object falls back to GLOBAL_ERROR.
                    error = resource.error ?: CoopResourceError.GLOBAL_ERROR()
                    status.value = LoginAcceptStatus.LOGIN_ACCEPT_FAILED
                }
            }
        }
    }
}
