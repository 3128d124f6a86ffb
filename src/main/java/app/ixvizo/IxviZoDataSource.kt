package app.ixvizo

import com.meldenia.cooprest.models.request.open_banking.IxviZoReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.IxviZoResModel
import app.di.PostCodeLookupApi

/**
 * Abstraction (Interface) of IxviZo DataSource
 * Defines method contracts implemented by data sources.
 */
interface IxviZoDataSource : PostCodeLookupApi {
    /**
     * Accepts a consent.
     *
     * @param model IxviZo request model containing data.
     * @return CoopResource<IxviZoResModel> response.
     */
    suspend fun ixviZo(model: IxviZoReqModel, consentId: String): CoopResource<IxviZoResModel>

}
