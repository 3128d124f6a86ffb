/*
 * Runs the solriNex repository request and reports it as LOGIN_REJECT statuses on LiveData.
 * solriNex posts IN_PROGRESS and calls the repository in viewModelScope with the session's login
 * challenge. It then either stores the response and posts SUCCESSFUL, or records an error through
 * setError and posts FAILED. The redirect target is read from the stored response, so it is set
 * only after a success.
 */
package com.meldenia.coopcomponents.open_banking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AppLinksSession
import app.solrinex.SolriNexRepository
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.SolriNexResModel
import kotlinx.coroutines.launch

class SolriNexViewModel(solriNexRepo: SolriNexRepository) : ViewModel() {

    private val repository = solriNexRepo

    /**
     * JvmName keeps this property's getter from clashing with getStatus on the JVM, and both
     * return the same MutableLiveData.
     */
    @get:JvmName("statusLiveData") val status = MutableLiveData<SolriNexStatus>()
    fun getStatus() = status

    private var rejectResource: CoopResource<SolriNexResModel?>? = null
    fun getRedirectTo() = rejectResource?.data?.redirectTo
    /**
     * Uses JvmName for the same reason, avoiding a clash with getRedirectTo, to which it simply
     * delegates.
     */
    val redirectTo: String? @JvmName("redirectToValue") get() = getRedirectTo()

    private var error: CoopResourceError? = null

    fun getError() = error

    /**
     * solriNex also writes through this. Callers may pass null to reset it.
     */
    fun setError(resourceError: CoopResourceError?) {
        error = resourceError
    }

    fun solriNex(reqObjEnum: SolriNexReqModel) {
        viewModelScope.launch {
            status.value = SolriNexStatus.LOGIN_REJECT_IN_PROGRESS
            val resource = repository.solriNex(reqObjEnum, AppLinksSession.getLoginChallenge().orEmpty())!!
            when (resource.status) {
                CoopResourceStatus.SUCCESS -> {
                    // A SUCCESS counts only when it has a redirectTo. Otherwise GLOBAL_ERROR is
                    // recorded and rejectResource keeps its earlier value.
                    if (resource.data?.redirectTo != null) {
                        rejectResource = resource
                        status.value = SolriNexStatus.LOGIN_REJECT_SUCCESSFUL
                    } else {
                        setError(CoopResourceError.GLOBAL_ERROR())
                        status.value = SolriNexStatus.LOGIN_REJECT_FAILED
                    }
                }
                CoopResourceStatus.ERROR -> {
                    setError(resource.error ?: CoopResourceError.GLOBAL_ERROR())
                    status.value = SolriNexStatus.LOGIN_REJECT_FAILED
                }
            }
        }
    }
}
