package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel

/** Lists the payees of the customer. The result arrives through the result LiveData. */
interface ListOfBeneficiariesSource {
    val result: LiveData<CoopResult<ListOfBeneficiariesResModel>>

    suspend fun getListOfBeneficiaries(body: ListOfBeneficiariesReqModel)

    suspend fun fetch(body: ListOfBeneficiariesReqModel) = getListOfBeneficiaries(body)
}
