/*
 * Contract shared by the asset and network sources; buildResponse comes from
 * BaseDataSourceInterface, which both sources override.
 */
package cardcontrol

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.CardControlInquiryReqModel
import com.meldenia.cooprest.models.response.CardControlInquiryResModel
import com.meldenia.cooprest.models.response.CoopResource

interface CardControlInquiryDataSource : BaseDataSourceInterface {
    suspend fun getCardControlInquiry(model: CardControlInquiryReqModel): CoopResource<CardControlInquiryResModel>
}
