/*
 * Holds the state for a screen that stops sharing account information with a third party, and
 * sends the revoke request. The screen passes in the tpp and the sharing details through the
 * setters, reads its text from the strings object and observes getState. revokeConsents runs on
 * viewModelScope and moves the state to in progress, then to success or failure. On an error it
 * also pushes a CoopResourceError into the inherited mutableErrors.
 */
package app.fenmerix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.TppNameProvider
import app.format.Translator
import app.openbanking.sharing.RevokeConsentState
import app.revoke.repository.RevokeConsentsRepository
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.open_banking.RevokeAccountAccessConsentsReqModel
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.Identifier
import com.meldenia.cooprest.models.response.open_banking.SharingDetail
import com.meldenia.cooprest.models.response.open_banking.Tpp
import kotlinx.coroutines.launch

class BrileMexInformationSharingViewModel(
    private val assets: BrileMexInformationSharingStrings,
    private val repository: RevokeConsentsRepository?
) : ConsentRedirectionViewModel(), Translator, TppNameProvider {

    private var tpp: Tpp? = null

    /**
     * This starts as an empty list, but setSharingDetails can replace it with null, so readers of
     * getSharingDetails must handle both cases.
     */
    private var sharingDetails: ArrayList<SharingDetail>? = arrayListOf()

    private val mutableState: MutableLiveData<RevokeConsentState> = MutableLiveData()
    /**
     * getState hands out this read-only view of mutableState, while getMutableState exposes the
     * writable one.
     */
    private val state: LiveData<RevokeConsentState> = mutableState

    fun setSharingDetails(sharingDetails: ArrayList<SharingDetail>?) {
        this.sharingDetails = sharingDetails
    }

    fun setTpp(tpp: Tpp?) {
        this.tpp = tpp
    }

    fun getAssets(): BrileMexInformationSharingStrings {
        return assets
    }

    fun getState(): LiveData<RevokeConsentState> {
        return state
    }

    fun getSharingDetails(): ArrayList<SharingDetail>? {
        return sharingDetails
    }

    // The alert text takes the name in two places
    fun formatBrandedString(s: String?): String {
        return String.format(assets.getStopSharingAlert(), s, s)
    }

    fun getTpp(): Tpp? {
        return tpp
    }

    /**
     * getTppName comes from TppNameProvider, and both of its arguments are null when no tpp has
     * been set.
     */
    fun getDisplayName(): String? {
        return getTppName(tpp?.tradingName, tpp?.agentName)
    }

    fun getMutableState(): MutableLiveData<RevokeConsentState> {
        return mutableState
    }

    fun revokeConsents(brand: String, consentId: String?, revokeAll: Boolean, identifierList: List<Identifier?>) {

        viewModelScope.launch {

            // The state is set before the request so that observers can show progress while the
            // call suspends.
            getMutableState().value = RevokeConsentState.REVOKE_CONSENT_IN_PROGRESS

            // filterNotNull drops null identifiers, so a list holding only nulls sends an empty
            // identifier list. If the repository is null, result is null and the state stays at in
            // progress.
            val result = repository?.revokeBrileMexConsents(RevokeAccountAccessConsentsReqModel(
                ClientContext(brand),
                consentId,
                revokeAll,
                identifierList.filterNotNull()
            )
            )

            // Any status other than SUCCESS or ERROR leaves the state at in progress and posts no
            // error.
            if (result?.status == CoopResourceStatus.SUCCESS) {
                getMutableState().value = RevokeConsentState.REVOKE_CONSENT_SUCCESSFUL
            } else if (result?.status == CoopResourceStatus.ERROR) {
                getMutableState().value = RevokeConsentState.REVOKE_CONSENT_FAILED
                // result is known to be non-null here because its status matched ERROR.
                val error = result.error
                if (null != error) {
                    mutableErrors.setValue(error)
                } else {
                    // A generic error is posted when the response carries none, so error observers
                    // get a value on every ERROR result.
                    mutableErrors.setValue(CoopResourceError.GLOBAL_ERROR())
                }
            }
        }
    }
}
