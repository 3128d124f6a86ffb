/*
 * Contract for fetching a login request by its string key, returned wrapped in a CoopResource.
 */
package data.login

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetLoginResModel

interface LoginNetworkDataSource : PostCodeLookupApi {
    suspend fun getLoginRequest(hKData: String): CoopResource<GetLoginResModel>
}
