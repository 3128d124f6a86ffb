/*
 * Declares a suspending logout call whose result comes back wrapped in CoopResource.
 */
package logout

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.LogoutResModel

interface LogoutDataSource : BaseDataSourceInterface {

    suspend fun logout(): CoopResource<LogoutResModel>

}
