/*
 * Holds the state of a screen that shows what a consent shares and lets the user stop sharing.
 * Callers fill in the consent label, status, note, third party and sharing details through
 * setters, then read them back. The sharing details also drive isAllSharingStopped.
 * revokeConsentsList runs the revoke request on viewModelScope and reports progress and outcome
 * through revokeStatus, while error details go to the inherited mutableErrors. Display text comes
 * from AccountSharingStrings, either directly through getAssets or as templates in the two format
 * methods.
 */
package app.openbanking.sharing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.openbanking.consent2.RevokeConsentsRepository
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.Identifier
import com.meldenia.cooprest.models.response.open_banking.RevokeConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.SharingDetail
import com.meldenia.cooprest.models.response.open_banking.Tpp
import decimal.getLanguage
import app.format.Translator
import app.format.TppNameProvider
import kotlinx.coroutines.launch

/**
 * A null consentRepository is accepted. revokeConsentsList then gets no result, posts nothing
 * after REVOKE_CONSENT_IN_PROGRESS, and leaves the status there.
 */
class SharingViewModel(
    private val assets: AccountSharingStrings,
    private val consentRepository: RevokeConsentsRepository?,
) : ConsentRedirectionViewModel(), Translator, TppNameProvider {

    private var consentLabel: String? = null
    private var consentStatus: ObieConsentStatus? = null
    /**
     * Starts as an empty list rather than null, so isAllSharingStopped returns false until
     * setSharingDetails supplies entries.
     */
    private var sharingDetails: ArrayList<SharingDetail>? = ArrayList()
    private var consentNote: String? = null
    private var revokeResult: CoopResource<RevokeConsentsResModel>? = null
    private var tpp: Tpp? = null

    /**
     * Stays 0 until a revoke attempt ends with status ERROR, which stores that attempt's response
     * code.
     */
    private var responseCode: Int = 0
    private val revokeStatus = MutableLiveData<RevokeConsentState>()
    val revokeStatusLive: LiveData<RevokeConsentState> = revokeStatus

    private fun getConsentRepository() = consentRepository

    private fun setResponseCode(code: Int) {
        responseCode = code
    }

    /**
     * Collects the identifier of each detail in order and skips details whose identifier is null.
     * A null list gives an empty list. Example: three details where the second has no identifier
     * give a list of two.
     */
    fun toIdentifiers(sharingDetails: ArrayList<SharingDetail>?): List<Identifier> {
        val list = ArrayList<Identifier>()

        sharingDetails?.forEach {
            it.identifier?.let { identifier -> list.add(identifier)}
        }

        return list
    }

    fun getTppDisplayName() = getTppName(tpp?.tradingName, tpp?.agentName, false)
    fun getRevokeStatus(): MutableLiveData<RevokeConsentState> = revokeStatus
    fun getSharingDetails(): ArrayList<SharingDetail>? = sharingDetails

    /**
     * Compares counts only, not which identifiers were chosen. With 3 known identifiers, a list of
     * 3 gives true and a list of 2 gives false. With no known identifiers the answer is false
     * whatever list is passed.
     */
    fun isAllSharingStopped(stopSharingAccounts: List<Identifier>): Boolean {
        val identifiers: List<Identifier> = toIdentifiers(sharingDetails)

        return if (identifiers.isNotEmpty()) {
            identifiers.size - stopSharingAccounts.size == 0
        } else false
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
     * consentId, revokeAll and identifierList go into the request unchanged, together with the
     * language read from context.
     */
    fun revokeConsentsList(context: Context, consentId: String?, revokeAll: Boolean, identifierList: List<Identifier>) {
        viewModelScope.launch {
            // Posted before the request is made, so observers can show progress while it runs.
            revokeStatus.value = RevokeConsentState.REVOKE_CONSENT_IN_PROGRESS
            val clientContext = ClientContext(getLanguage(context))
            val result = getConsentRepository()?.revokeConsents(RevokeAccountAccessConsentsReqModel(clientContext, consentId, revokeAll, identifierList))

            result?.let {
                when (it.status) {
                    CoopResourceStatus.SUCCESS -> {
                        setRevokeResult(it)
                        revokeStatus.value = RevokeConsentState.REVOKE_CONSENT_SUCCESSFUL
                    }
                    // LiveData notifies observers of FAILED before responseCode and revokeResult
                    // are stored and before the error is posted. An observer that reacts at once
                    // to FAILED therefore still sees the earlier values.
                    CoopResourceStatus.ERROR -> {
                        revokeStatus.value = RevokeConsentState.REVOKE_CONSENT_FAILED
                        setResponseCode(it.responseCode)
                        setRevokeResult(it)
                        // When the result has no error, GLOBAL_ERROR is used, so every ERROR
                        // result posts some error.
                        mutableErrors.value = it.error ?: CoopResourceError.GLOBAL_ERROR()
                    }
                    else -> Unit
                }
            }
        }
    }

    fun setConsentLabel(consentLabel: String?) {
        this.consentLabel = consentLabel
    }

    fun setConsentStatus(status: ObieConsentStatus?) {
        this.consentStatus = status
    }
    fun getConsentLabel() = consentLabel
    fun getConsentStatus() = consentStatus

    fun setSharingDetails(sharingDetails: ArrayList<SharingDetail>?) {
        this.sharingDetails = sharingDetails
    }

    fun setConsentNote(consentNote: String?) {
        this.consentNote = consentNote
    }

    fun setRevokeResult(revokeResult: CoopResource<RevokeConsentsResModel>?) {
        this.revokeResult = revokeResult
    }

    fun setTpp(tpp: Tpp?) {
        this.tpp = tpp
    }
    fun getAssets() = assets
    fun getTpp() = tpp
    fun getConsentNote() = consentNote
    /**
     * Fills the stop-sharing-all alert template with tppName using String.format. A null name
     * prints as the text null. Example: the template "Stop sharing with %s?" and the name "X" give
     * "Stop sharing with X?".
     */
    fun formatSharingTitle(tppName: String?) = String.format(assets.getStopSharingAllAlert(), tppName)
    /**
     * Works the same way as formatSharingTitle, using the one-account alert template.
     */
    fun formatSharingSubtitle(tppName: String?) = String.format(assets.getStopSharingOneAlert(), tppName)
}
