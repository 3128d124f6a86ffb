package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.DirectDebitsReqModel
import com.meldenia.cooprest.models.response.DirectDebitsResModel

/** Lists the direct debits of an account. The result arrives through the result LiveData. */
interface DirectDebitsSource {
    val result: LiveData<CoopResult<DirectDebitsResModel>>

    suspend fun getDirectDebits(request: DirectDebitsReqModel)
}

typealias DirectDebitsService = DirectDebitsSource
