/*
 * Declares a suspending keep-alive call that returns the session response wrapped in a
 * CoopResource.
 */
package app.keepalive

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.KeepAliveSessionResponseModel

interface KeepAliveSessionDataSource : BaseDataSourceInterface {


    suspend fun keepAlive(): CoopResource<KeepAliveSessionResponseModel>

}
