package app.pisp.consent

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.UpdateConsentResModel

/**
 * Contract for PISP consent update endpoints.
 *
 * Both calls take a [PISPUpdateConsentReqModel] and return an `UpdateConsentResModel`,
 * differing only in which endpoint they hit.
 */
interface PispConsentDataSource : PostCodeLookupApi {
    /**
     * Sent to the standard consent endpoint. The network implementation calls pispUpdateConsent.
     */
    suspend fun updateConsent(
        updateConsentReqModel: PISPUpdateConsentReqModel
    ): CoopResource<UpdateConsentResModel>

    /**
     * Takes the same request and returns the same result type as updateConsent. Only the target
     * endpoint, pispDSOUpdateConsent, differs.
     */
    suspend fun updateDsoConsent(
        updateConsentReqModel: PISPUpdateConsentReqModel
    ): CoopResource<UpdateConsentResModel>
}
