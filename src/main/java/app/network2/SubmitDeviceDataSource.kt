package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult
import com.meldenia.cooprest.models.request.SubmitDeviceReqModel
import com.meldenia.cooprest.models.response.SubmitDeviceResModel

/** Registers this device for the customer. The result arrives through the result LiveData. */
interface SubmitDeviceDataSource {
    fun getResult(): LiveData<CoopResult<SubmitDeviceResModel>>

    suspend fun submitDevice(model: SubmitDeviceReqModel)
}
