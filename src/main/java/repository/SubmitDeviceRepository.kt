/*
 * Submits a device through the data source and turns its later reply into UI state. The init
 * subscription posts loading as false for each reply and passes it to handleResult. handleResult
 * posts either the response into result or a displayError value chosen from the error message.
 * submitDevice posts loading as true and starts the request, then returns the shared result
 * LiveData, which that subscription fills later.
 */
package repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.SubmitDeviceDataSource
import com.meldenia.cooprest.models.request.SubmitDeviceReqModel
import com.meldenia.cooprest.models.response.SubmitDeviceResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubmitDeviceRepository (
    private val context: Context,
    private val repository: SubmitDeviceDataSource?
): BaseRepository() {

    /**
     * Shared by every call, so a new observer first receives the last response posted here.
     */
    private val result = MutableLiveData<SubmitDeviceResModel>()

    init {
        // observeForever must be called on the main thread, so construct this class there when a
        // data source is given.
        repository?.getResult()?.observeForever {
            loadingMutable.postValue(false)
            handleResult(it)
        }
    }

    private fun handleResult(data: CoopResult<SubmitDeviceResModel>) {
        // Although this runs on Main, postValue still queues each update for a later main-thread
        // pass instead of applying it immediately.
        CoroutineScope(Dispatchers.Main).launch {
            when (data.status) {
                ResultStatus.SUCCESS -> {
                    data.data?.let {
                        result.postValue(it)
                    }
                }
                else -> {
                    // A null error or any unmatched message maps to the go-back connection error.
                    when(data.error?.message) {
                        ErrorCode.ERROR_CODE_500.code -> displayError.postValue(DisplayError.Global500Error.value)
                        ErrorCode.ERROR_CODE_503.code -> displayError.postValue(DisplayError.Global503Error.value)
                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> displayError.postValue(DisplayError.GlobalInternetConnectionError.value)
                        else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.value)
                    }
                }
            }
        }
    }

    private suspend fun requestSubmitDevice(reqModel: SubmitDeviceReqModel) {
        loadingMutable.postValue(true)
        repository?.submitDevice(reqModel)
    }

    suspend fun submitDevice(reqModel: SubmitDeviceReqModel): LiveData<SubmitDeviceResModel> {
        requestSubmitDevice(reqModel)
        // Returns before the reply arrives; observers see the response only once the data source
        // emits and the posted value is delivered.
        return withContext(Dispatchers.Main) { getResult() }
    }

    fun getResult(): LiveData<SubmitDeviceResModel> {
        return result
    }
}
