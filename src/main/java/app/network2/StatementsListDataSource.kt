package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.StatementsListReqModel
import com.meldenia.cooprest.models.response.StatementsListResModel

/** Lists one page of the statements of an account. The result arrives through the result LiveData. */
interface StatementsListDataSource {
    fun getResult(): LiveData<CoopResult<StatementsListResModel>>

    suspend fun getStatementsList(model: StatementsListReqModel, index: Int)

    suspend fun fetchStatements(model: StatementsListReqModel, index: Int) = getStatementsList(model, index)
}

typealias StatementsDataSource = StatementsListDataSource
