package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.CheckDeviceReqModel
import com.meldenia.cooprest.models.response.CheckDeviceResModel

/** Checks that this device is registered to the customer. The result arrives through the result LiveData. */
interface CheckDeviceSource {
    val result: LiveData<CoopResult<CheckDeviceResModel>>

    suspend fun checkDevice(request: CheckDeviceReqModel)
}
