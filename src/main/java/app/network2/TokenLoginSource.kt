package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.TokenLoginResModel

/** Logs in with the stored device token. The result arrives through the result LiveData. */
interface TokenLoginSource {
    val result: LiveData<CoopResult<TokenLoginResModel>>

    suspend fun tokenLogin(request: TokenLoginReqModel)
}
