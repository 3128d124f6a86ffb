package com.meldenia.coopcomponents.open_banking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AppLinksSession
import app.drabetor.DrabeTorRepositoryImpl
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import kotlinx.coroutines.launch

/**
 * Rejects the third party's consent request and reports progress through state. After
 * CONSENT_REJECT_SUCCESSFUL, redirectUrl is where the third party takes the customer back.
 */
class DrabeTorViewModel(private val repository: DrabeTorRepositoryImpl) : ViewModel() {

    val state = MutableLiveData(DrabeTorStatus.IDLE)

    var redirectUrl: String? = null
        private set

    var error: CoopResourceError? = null
        private set

    /** The reject reason last sent, so a failed timeout reject can be sent again. */
    var requestModel: DrabeTorReqModel? = null
        private set

    fun drabeTor(requestModel: DrabeTorReqModel) {
        this.requestModel = requestModel
        viewModelScope.launch {
            state.value = DrabeTorStatus.CONSENT_REJECT_IN_PROGRESS
            val resource = repository.drabeTor(requestModel, AppLinksSession.getConsentChallenge().orEmpty())
            if (resource.status == CoopResourceStatus.SUCCESS && resource.data?.redirectTo != null) {
                redirectUrl = resource.data?.redirectTo
                state.value = DrabeTorStatus.CONSENT_REJECT_SUCCESSFUL
            } else {
                error = resource.error ?: CoopResourceError.GLOBAL_ERROR()
                state.value = DrabeTorStatus.CONSENT_REJECT_FAILED
            }
        }
    }
}
