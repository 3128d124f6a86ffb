package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.ValidateOTPReqModel
import com.meldenia.cooprest.models.response.ValidateOTPResModel

/** Checks a one-time code. The result arrives through the result LiveData. */
interface ValidateOtpSource {
    val result: LiveData<CoopResult<ValidateOTPResModel>>

    suspend fun validateOtp(payload: ValidateOTPReqModel)

    suspend fun validateOTP(payload: ValidateOTPReqModel) = validateOtp(payload)
}
