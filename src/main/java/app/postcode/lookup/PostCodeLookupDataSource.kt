/*
 * Defines the contract for fetching a postcode lookup list, which the repository calls and the
 * network data source implements.
 */
package app.postcode.lookup

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.GetListPostCodeLookUpResponseModel

interface PostCodeLookupDataSource :  BaseDataSourceInterface {
    /**
     * Suspends and returns the result wrapped in CoopResource.
     */
    suspend fun getListPostCodeLookUp(
        model: GetListPostCodeLookUpRequestModel
    ): CoopResource<GetListPostCodeLookUpResponseModel>
}
