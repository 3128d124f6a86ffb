package com.meldenia.coopcomponents.open_banking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.openbanking.consent.ConsentRepository
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.open_banking.AISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import kotlinx.coroutines.launch

/**
 * Authorises (with the accounts chosen) or rejects an account-information consent, and publishes
 * the progress and outcome through state as the funds-check update does. error holds the cause of
 * the latest failure.
 */
class AISPUpdateConsentViewModel(private val repository: ConsentRepository) : ViewModel() {

    var error: CoopResourceError? = null
        private set

    val state = MutableLiveData<UpdateConsentStatus>()

    fun updateConsent(request: AISPUpdateConsentReqModel) {
        viewModelScope.launch {
            state.value = UpdateConsentStatus.UPDATE_CONSENT_IN_PROGRESS
            val resource = repository.updateConsentAccounts(request)
            state.value = if (resource.status == CoopResourceStatus.SUCCESS) {
                when (request.status) {
                    ObieConsentStatus.AUTHORISED -> UpdateConsentStatus.UPDATE_CONSENT_AUTHORISED_SUCCESSFUL
                    ObieConsentStatus.REJECTED -> UpdateConsentStatus.UPDATE_CONSENT_REJECTED_SUCCESSFUL
                    else -> UpdateConsentStatus.UPDATE_CONSENT_FAILED
                }
            } else {
                error = resource.error ?: CoopResourceError.GLOBAL_ERROR()
                UpdateConsentStatus.UPDATE_CONSENT_FAILED
            }
        }
    }
}
