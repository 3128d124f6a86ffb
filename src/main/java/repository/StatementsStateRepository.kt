/*
 * Fetches a statements state and toggles a paperless state through two optional remote sources,
 * exposing the outcomes as LiveData. A request sets the shared loading flag and asks a remote
 * source to load. The caller gets back this repository's own holder rather than the request's
 * result. From construction, each source's result LiveData is observed, and every emission clears
 * loading and goes to a handler that posts data on success or turns the error message into a
 * display error code.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.StatementsStateRemoteSource
import app.network2.StatementsStateToggleRepository
import com.meldenia.cooprest.models.request.StatementsStateReqModel
import com.meldenia.cooprest.models.request.StatementsStateToggleReqModel
import com.meldenia.cooprest.models.response.StatementsStateResModel
import com.meldenia.cooprest.models.response.StatementsStateToggleResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both sources default to null; with a null source a request only sets loading to true, and
 * nothing in this class sets it back.
 */
class StatementsStateRepository constructor(
    private val remoteSource: StatementsStateRemoteSource? = null,
    private val toggleRemoteSource: StatementsStateToggleRepository? = null
    ): BaseRepository(), StatementsStateSource {

    /**
     * One holder is reused across calls, so every caller shares it and may first see a value left
     * from an earlier request.
     */
    private val statementsStateLiveData = MutableLiveData<StatementsStateResModel?>()
    private val toggleStateLiveData = MutableLiveData<StatementsStateToggleResModel>()

    init {
        // observeForever has no lifecycle owner, and these observers are never removed here, so
        // they stay attached for as long as the sources' LiveData emits.
        remoteSource?.result?.observeForever {
            loadingMutable.value = false
            handleResult(it)
        }
        toggleRemoteSource?.result?.observeForever {
            loadingMutable.value = false
            handleToggleResult(it)
        }
    }

    private fun handleResult(it: CoopResult<StatementsStateResModel>) {
        // A success with null data posts nothing, so observers keep the previous value.
        CoroutineScope(Dispatchers.IO).launch {
            when(it.status) {
                ResultStatus.SUCCESS -> {
                    it.data?.let {
                        statementsStateLiveData.postValue(it)
                    }
                }
                else -> {
                    // The error message text is compared with error code strings, so a message
                    // equal to ERROR_CODE_500.code posts Global500Error.code; any other message,
                    // including a null error, posts the go-back error.
                    if (it.error?.message == ErrorCode.ERROR_CODE_503.code) {
                        displayError.postValue(DisplayError.Global503Error.code)
                    } else if(it.error?.message == ErrorCode.ERROR_CODE_500.code) {
                        displayError.postValue(DisplayError.Global500Error.code)
                    } else if(it.error?.message == ErrorCode.ERROR_CODE_NO_INTERNET.code) {
                        displayError.postValue(DisplayError.GlobalInternetConnectionError.code)
                    } else {
                        displayError.postValue(DisplayError.GlobalGoBackConnectionError.code)
                    }
                }
            }
        }
    }

    private fun handleToggleResult(it: CoopResult<StatementsStateToggleResModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            when(it.status) {
                ResultStatus.SUCCESS -> {
                    it.data?.let {
                        toggleStateLiveData.postValue(it)
                    }
                }
                else -> {
                    // Uses the same mapping from message to display error as handleResult.
                    if (it.error?.message == ErrorCode.ERROR_CODE_503.code) {
                        displayError.postValue(DisplayError.Global503Error.code)
                    } else if(it.error?.message == ErrorCode.ERROR_CODE_500.code) {
                        displayError.postValue(DisplayError.Global500Error.code)
                    } else if(it.error?.message == ErrorCode.ERROR_CODE_NO_INTERNET.code) {
                        displayError.postValue(DisplayError.GlobalInternetConnectionError.code)
                    } else {
                        displayError.postValue(DisplayError.GlobalGoBackConnectionError.code)
                    }
                }
            }
        }
    }

    private suspend fun requestStatementsState(request: StatementsStateReqModel) {
        // postValue is used because this may run off the main thread; the init observers clear the
        // flag when the source emits.
        loadingMutable.postValue(true)
        remoteSource?.getStatementsState(request)
    }

    private suspend fun requestToggleState(request: StatementsStateToggleReqModel) {
        loadingMutable.postValue(true)
        toggleRemoteSource?.togglePaperlessState(request)
    }

    override suspend fun getStatementsState(stateReqModel: StatementsStateReqModel): LiveData<StatementsStateResModel?> {
        requestStatementsState(stateReqModel)
        // Only the holder is returned here; its data arrives later, when the remote source emits.
        return withContext(Dispatchers.IO) {
            statementsStateLiveData
        }
    }

    override suspend fun togglePaperlessState(model: StatementsStateToggleReqModel): LiveData<StatementsStateToggleResModel> {
        requestToggleState(model)
        return withContext(Dispatchers.IO) {
            toggleStateLiveData
        }
    }
}
