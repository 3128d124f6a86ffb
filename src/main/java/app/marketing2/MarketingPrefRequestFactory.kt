/*
 * Returns the given update request unchanged; the network data source passes every request through
 * it before sending.
 */
package app.marketing2

import com.meldenia.cooprest.models.request.UpdateMarketingPrefReqModel

class MarketingPrefRequestFactory {
    fun prepareRequest(reqModel: UpdateMarketingPrefReqModel): UpdateMarketingPrefReqModel {
        return reqModel
    }
}
