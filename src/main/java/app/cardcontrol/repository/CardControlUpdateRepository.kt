/*
 * Moves card control update calls onto a coroutine dispatcher and hands the work to whichever
 * CardControlUpdateDataSource it was built with.
 */
package app.cardcontrol.repository

import com.meldenia.cooprest.models.request.CardControlUpdateReqModel
import com.meldenia.cooprest.models.response.CardControlUpdateResModel
import com.meldenia.cooprest.models.response.CoopResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardControlUpdateRepository(
    private val dataSource: CardControlUpdateDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    suspend fun getCardControlUpdate(model: CardControlUpdateReqModel): CoopResource<CardControlUpdateResModel> {
        // withContext suspends the caller until the data source returns, then gives back its
        // CoopResource unchanged.
        return withContext(defaultDispatcher) {
            dataSource.getCardControlUpdate(model)
        }
    }
}
