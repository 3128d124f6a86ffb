/*
 * Declares the contract for removing beneficiaries by their digital ids, returning the outcome
 * wrapped in a CoopResource; implementations must also satisfy ServerErrorAwareDataSource.
 */
package app.beneficiary.remove

import app.api.ServerErrorAwareDataSource
import com.meldenia.cooprest.models.request.DigitalBeneficiaryId
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.RemoveBeneficiaryResModel
import java.util.ArrayList

interface RemoveBeneficiaryDataSource : ServerErrorAwareDataSource {
    /**
     * The whole id list goes out in one call, and a single resource comes back for all of it.
     */
    suspend fun removeBeneficiary(digitalBeneficiaryIdList: ArrayList<DigitalBeneficiaryId>): CoopResource<RemoveBeneficiaryResModel>
}
