package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.CheckTokenReqModel
import com.meldenia.cooprest.models.response.CheckTokenResModel

/** Checks a one-time token. The result arrives through the result LiveData. */
interface CheckTokenRepository {
    val result: LiveData<CoopResult<CheckTokenResModel?>>

    suspend fun checkToken(model: CheckTokenReqModel)
}

typealias CheckTokenSource = CheckTokenRepository
