/*
 * Sends the remove-beneficiary request over the network. It builds headers with
 * RemoveBeneficiaryHeaderModel and the body with the request factory, then calls the API service.
 * The raw response is turned into a CoopResource by buildResponse.
 */
package app.beneficiary.remove

import android.content.Context
import app.api.RmbApi
import app.api.removeBeneficiary
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.DigitalBeneficiaryId
import com.meldenia.cooprest.models.request.RemoveBeneficiaryHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.RemoveBeneficiaryResModel
import java.util.ArrayList

class RemoveBeneficiaryNetworkDataSource(
    private val context: Context,
    private val apiService: RmbApi,
    private val requestFactory: RemoveBeneficiaryRequestFactory = RemoveBeneficiaryRequestFactory()
) : RemoveBeneficiaryDataSource, NetworkChecker {

    override suspend fun removeBeneficiary(digitalBeneficiaryIdList: ArrayList<DigitalBeneficiaryId>): CoopResource<RemoveBeneficiaryResModel> {
        // Headers and body are built inside the block given to safeApiCall, so their construction
        // runs as part of that call.
        val response = safeApiCall {
            val headers = RemoveBeneficiaryHeaderModel().getHeaders()
            val reqModel = requestFactory.createRequest(digitalBeneficiaryIdList)
            apiService.removeBeneficiary(headers, reqModel)
        }
        // The response is nullable, so its status code is read with a safe call and passed on as
        // null when there is no response.
        return buildResponse(context, response?.code(), response)
    }
}
