package app.drabetor

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.DrabeTorResModel

/**
 * Defines contract to request data via the network data source
 */
interface DrabeTorDataSource : PostCodeLookupApi {

    /**
     * Initiates rejecting consent
     */
    suspend fun drabeTor(
        requestBody: DrabeTorReqModel,
        consentId: String
    ): CoopResource<DrabeTorResModel>

}
