package app.telvotro

import com.meldenia.cooprest.models.request.TelvoTroReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.TelvoTroResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository that exposes the Cop Check operation.
 *
 * Thread model:
 * - Calls run on [defaultDispatcher], Dispatchers.IO by default.
 */
class TelvoTroRepository(
    private val dataSource: TelvoTroDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Runs the Cop Check request through the data source.
     */
    suspend fun getTelvoTro(
        telvoTroReqModel: TelvoTroReqModel
    ): CoopResource<TelvoTroResModel> = withContext(defaultDispatcher) {
        // withContext moves the data source call onto defaultDispatcher, so callers may start it
        // from the main thread. Tests can inject their own dispatcher.
        dataSource.getTelvoTro(telvoTroReqModel)
    }

}
