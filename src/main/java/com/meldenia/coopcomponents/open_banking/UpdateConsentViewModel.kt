/*
 * Sends one consent update through the repository and publishes its progress and outcome on the
 * status LiveData. Each updateConsent call starts a coroutine in viewModelScope. It first posts
 * the in-progress status, then one result status chosen from the response status and the consent
 * status that was requested. On failure it stores the error so observers can read it after seeing
 * the failed status.
 */
package com.meldenia.coopcomponents.open_banking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.open_banking.UpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel
import app.openbanking.consent3.UpdateConsentRepository
import kotlinx.coroutines.launch

class UpdateConsentViewModel(private val updateConsentRepo: UpdateConsentRepository) : ViewModel() {

    /**
     * Set only on the failed paths and not reset by later successes, so it is meaningful only
     * right after UPDATE_CONSENT_FAILED.
     */
    var error: CoopResourceError? = null
    private var consentResource: CoopResource<UpdateConsentResModel>? = null
    val status: MutableLiveData<UpdateConsentStatus> = MutableLiveData()

    fun updateConsent(
        updateConsentReqModel: UpdateConsentReqModel,
        message: String? = null,
    ) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the setter is allowed here and
            // observers see this value before the network call.
            status.value = UpdateConsentStatus.UPDATE_CONSENT_IN_PROGRESS
            val updateConsentResource: CoopResource<UpdateConsentResModel> =
                updateConsentRepo.updateConsent(updateConsentReqModel)
            when (updateConsentResource.status) {
                CoopResourceStatus.SUCCESS -> {
                    consentResource = updateConsentResource
                    // The result follows the status that was requested, not the response body; for
                    // example, a successful request for AUTHORISED yields
                    // UPDATE_CONSENT_AUTHORISED_SUCCESSFUL.
                    when (updateConsentReqModel.status) {
                        ObieConsentStatus.AWAITING_AUTHORISATION -> {
                            status.value =
                                UpdateConsentStatus.UPDATE_CONSENT_AWAITING_AUTHORISATION_SUCCESSFUL.apply {
                                    // Only this outcome carries the caller's message, which is
                                    // null when the caller passes none.
                                    setMessage(message)
                                }
                        }

                        ObieConsentStatus.AUTHORISED -> {
                            status.value = UpdateConsentStatus.UPDATE_CONSENT_AUTHORISED_SUCCESSFUL
                        }

                        ObieConsentStatus.REJECTED -> {
                            status.value = UpdateConsentStatus.UPDATE_CONSENT_REJECTED_SUCCESSFUL
                        }

                        else -> {
                            // A successful call for any other requested status is still reported
                            // as a failure, with GLOBAL_ERROR used when the response has no error.
                            error = updateConsentResource.error ?: CoopResourceError.GLOBAL_ERROR()
                            status.value = UpdateConsentStatus.UPDATE_CONSENT_FAILED
                        }
                    }
                }

                CoopResourceStatus.ERROR -> {
                    error = updateConsentResource.error ?: CoopResourceError.GLOBAL_ERROR()
                    status.value = UpdateConsentStatus.UPDATE_CONSENT_FAILED
                }
            }
        }
    }
}
