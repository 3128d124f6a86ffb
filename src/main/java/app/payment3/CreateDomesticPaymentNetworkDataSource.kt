/*
 * Sends a domestic payment request to the API and turns the raw reply into a CoopResource. Each
 * call builds fresh headers, runs the API call inside safeApiCall, and passes the result to
 * buildResponse.
 */
package app.payment3

import android.content.Context
import app.api.RmbApi
import app.api.createDomesticPayment
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.request.CreateDomesticPaymentRequestHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel

/**
 * Network data source for domestic payments
 */
class CreateDomesticPaymentNetworkDataSource(private val context : Context, private val apiService : RmbApi) : DomesticPaymentDataSource, NetworkChecker {

    //Domestic payment
    override suspend fun createDomesticPayment(request : CreateDomesticPaymentReqModel): CoopResource<CreateDomesticPaymentResModel> {
        // A new header model is built on every call, so no header state is shared between
        // requests.
        val createDomesticPaymentHeader = CreateDomesticPaymentRequestHeaderModel().getHeaders()
        // safeApiCall may yield null, as the safe calls on the next line show.
        val createDomesticPaymentResponse = safeApiCall { apiService.createDomesticPayment(createDomesticPaymentHeader, request) }
        // When the wrapped call yields null, buildResponse gets a null status code and a null
        // response.
        return buildResponse(context, createDomesticPaymentResponse?.code(), createDomesticPaymentResponse)
    }
}
