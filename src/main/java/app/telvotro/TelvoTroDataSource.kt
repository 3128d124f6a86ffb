package app.telvotro

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.TelvoTroReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.TelvoTroResModel

/**
 * TelvoTroRepository depends only on this interface, so the network source can be swapped for
 * another implementation.
 */
interface TelvoTroDataSource : BaseDataSourceInterface {
    suspend fun getTelvoTro(
        telvoTroReqModel: TelvoTroReqModel
    ): CoopResource<TelvoTroResModel>
}
