package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.CheckDeviceSource
import com.meldenia.cooprest.models.request.CheckDeviceReqModel
import com.meldenia.cooprest.models.response.CheckDeviceResModel

/** Checks that the device is registered to the customer; the result arrives in the returned LiveData, errors in displayError. */
class CheckDeviceRepository(private val checkDeviceNetworkDataSource: CheckDeviceSource? = null) : BaseRepository() {

    private val resultLiveData = MutableLiveData<CheckDeviceResModel>()

    init {
        checkDeviceNetworkDataSource?.result?.observeForever {
            loadingMutable.postValue(false)
            handleResult(it)
        }
    }

    suspend fun checkDevice(model: CheckDeviceReqModel): LiveData<CheckDeviceResModel> {
        loadingMutable.postValue(true)
        checkDeviceNetworkDataSource?.checkDevice(model)
        return resultLiveData
    }

    private fun handleResult(result: CoopResult<CheckDeviceResModel>) {
        if (result.status == ResultStatus.SUCCESS) {
            result.data?.let { resultLiveData.postValue(it) }
        } else {
            displayError.postValue(
                when (result.error?.message) {
                    ErrorCode.ERROR_CODE_401.code -> DisplayError.AccountLocked401Error.toCoopError(result)
                    ErrorCode.ERROR_CODE_503.code -> DisplayError.Global503Error.toCoopError(result)
                    ErrorCode.ERROR_CODE_500.code -> DisplayError.Global500Error.toCoopError(result)
                    ErrorCode.ERROR_CODE_NO_INTERNET.code -> DisplayError.GlobalInternetConnectionError.toCoopError(result)
                    else -> DisplayError.GlobalGoBackConnectionError.toCoopError(result)
                }
            )
        }
    }
}
