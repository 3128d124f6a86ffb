package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.response.StepupAuthServiceResModel

/** Approves a step-up with the customer's token. The result arrives through the result LiveData. */
interface StepupAuthService {
    val result: LiveData<CoopResult<StepupAuthServiceResModel>>

    suspend fun validateJWTToken(token: String, serviceCode: String, serviceVersion: String)
}
