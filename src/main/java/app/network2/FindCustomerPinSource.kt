package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.FindCustomerPinReqModel
import com.meldenia.cooprest.models.response.FindCustomerPinResModel

/** Asks for the positions of the passnumber digits. The result arrives through the result LiveData. */
interface FindCustomerPinSource {
    val result: LiveData<CoopResult<FindCustomerPinResModel>>

    suspend fun findCustomerPin(request: FindCustomerPinReqModel)

    suspend fun getFindCustomerPin(request: FindCustomerPinReqModel) = findCustomerPin(request)
}

typealias FindCustomerPinService = FindCustomerPinSource
