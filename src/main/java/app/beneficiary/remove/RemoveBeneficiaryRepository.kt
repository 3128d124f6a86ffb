/*
 * Runs the remove-beneficiary call on a coroutine dispatcher, IO by default. The id list goes to
 * the data source and its result comes back unchanged.
 */
package app.beneficiary.remove

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.DigitalBeneficiaryId
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.RemoveBeneficiaryResModel
import java.util.ArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveBeneficiaryRepository(
    private val dataSource: RemoveBeneficiaryDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DateFormatter2 {
    suspend fun removeBeneficiary(digitalBeneficiaryIdList: ArrayList<DigitalBeneficiaryId>): CoopResource<RemoveBeneficiaryResModel> {
        // withContext suspends the caller until the block finishes and returns its value, then
        // resumes on the caller's own dispatcher.
        return withContext(defaultDispatcher) {
            dataSource.removeBeneficiary(digitalBeneficiaryIdList)
        }
    }
}
