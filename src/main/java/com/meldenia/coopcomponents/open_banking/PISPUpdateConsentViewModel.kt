/*
 * Updates a payment consent through the repository and reports the outcome on a SingleLiveEvent
 * status stream that init starts at IDLE. updateConsent posts IN_PROGRESS and picks the
 * standing-order or standard repository call from the session's payment type. On success it maps
 * the requested consent status to a result and then sets IDLE through setEventValue. On error it
 * records the error and posts FAILED. Callers read and reset that error through getError and
 * setError.
 */
package com.meldenia.coopcomponents.open_banking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AppLinksSession
import app.auth.PaymentType
import app.pisp.consent.PispConsentRepository
import calendar.SingleLiveEvent
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel
import kotlinx.coroutines.launch

class PISPUpdateConsentViewModel(updateConsentRepo: PispConsentRepository) : ViewModel() {

    private val repository = updateConsentRepo

    private val mutableStatus = SingleLiveEvent<UpdateConsentStatus>()
    private val status: LiveData<UpdateConsentStatus> = mutableStatus
    fun getStatus() = status

    /**
     * The first value is IDLE.
     */
    init {
        mutableStatus.setValue(UpdateConsentStatus.IDLE)
    }

    private var updateResource: CoopResource<UpdateConsentResModel>? = null

    private var error: CoopResourceError? = null

    fun getError() = error

    fun setError(resourceError: CoopResourceError?) {
        error = resourceError
    }

    fun updateConsent(updateConsentReqModel: PISPUpdateConsentReqModel, message: String? = null) {
        viewModelScope.launch {
            mutableStatus.value = UpdateConsentStatus.UPDATE_CONSENT_IN_PROGRESS
            // Only DOMESTIC_STANDING_ORDER goes to updateDsoConsent. Any other payment type,
            // including null, goes to updateConsent.
            val resource = if (AppLinksSession.getPaymentType() ==
                    PaymentType.DOMESTIC_STANDING_ORDER)
                repository.updateDsoConsent(updateConsentReqModel)
            else
                repository.updateConsent(updateConsentReqModel)
            when (resource.status) {
                CoopResourceStatus.SUCCESS -> {
                    updateResource = resource
                    // The status sent in the request, not anything in the response, picks the
                    // result. AWAITING_AUTHORISATION also carries the caller's message. Any other
                    // requested status yields UPDATE_CONSENT_FAILED even though the call
                    // succeeded.
                    val consentStatus = when (updateConsentReqModel.status) {
                        ObieConsentStatus.AWAITING_AUTHORISATION ->
                            UpdateConsentStatus.UPDATE_CONSENT_AWAITING_AUTHORISATION_SUCCESSFUL.apply { this.message = message }
                        ObieConsentStatus.AUTHORISED -> UpdateConsentStatus.UPDATE_CONSENT_AUTHORISED_SUCCESSFUL
                        ObieConsentStatus.REJECTED -> UpdateConsentStatus.UPDATE_CONSENT_REJECTED_SUCCESSFUL
                        else -> UpdateConsentStatus.UPDATE_CONSENT_FAILED
                    }
                    mutableStatus.value = consentStatus
                    mutableStatus.setEventValue(UpdateConsentStatus.IDLE)
                }
                CoopResourceStatus.ERROR -> {
                    // An ERROR without its own error object falls back to GLOBAL_ERROR. A success
                    // never touches error, so an earlier value stays until setError resets it.
                    setError(resource.error ?: CoopResourceError.GLOBAL_ERROR())

                    mutableStatus.value = UpdateConsentStatus.UPDATE_CONSENT_FAILED
                }
            }
        }
    }
}
