package app.payment3

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel

/**
 * A datasource for a creating domestic payment
 */
interface DomesticPaymentDataSource : BaseDataSourceInterface {

    /**
     * Creates a domestic payment
     */
    suspend fun createDomesticPayment(request : CreateDomesticPaymentReqModel): CoopResource<CreateDomesticPaymentResModel>
}
