package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.SendOTPReqModel
import com.meldenia.cooprest.models.response.SendOTPResModel

/** Sends a one-time code to the customer. The result arrives through the result LiveData. */
interface SendOTPDataSource {
    val result: LiveData<CoopResult<SendOTPResModel>>

    suspend fun sendOTP(model: SendOTPReqModel)
}
