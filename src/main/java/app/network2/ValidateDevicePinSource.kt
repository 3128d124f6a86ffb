package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.ValidateDevicePinReqModel
import com.meldenia.cooprest.models.response.ValidateDevicePinResModel

/** Checks the passnumber digits the customer entered. The result arrives through the result LiveData. */
interface ValidateDevicePinSource {
    val result: LiveData<CoopResult<ValidateDevicePinResModel>>

    suspend fun validateDevicePIN(pin: ValidateDevicePinReqModel)
}
