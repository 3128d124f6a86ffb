/*
 * Swaps a token through an optional data source and exposes the whole NetworkResult as LiveData.
 * The init observer routes each emission to handleResult, which posts successes that have data and
 * sends failures to handleFailure. handleFailure translates the error message into a displayError
 * value. swapToken, getSwapToken and swapTokenResult all hand back the same resultLiveData. Unlike
 * the cancel repositories, nothing here touches a loading flag.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import com.meldenia.cooprest.models.response.SwapTokenResModel
import common.NetworkResult
import app.network2.SwapTokenDataSource
import com.meldenia.cooprest.models.request.SwapTokenReqModel
import app.common.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwapTokenRepository(private val swapTokenDataSource: SwapTokenDataSource? = null) : BaseRepository() {

    /**
     * Holds only successful results with non-null data. Failures never reach observers of this
     * LiveData.
     */
    private val resultLiveData = MutableLiveData<NetworkResult<SwapTokenResModel>>()

    init {
        // With a null data source the safe calls skip registration, and swapToken then leaves
        // resultLiveData unchanged.
        swapTokenDataSource?.getResult()?.observeForever { handleResult(it) }
    }

    fun swapTokenResult(): LiveData<NetworkResult<SwapTokenResModel>> = resultLiveData

    /*
     *=============================================================================
     *        Handle Swap Token Response
     *=============================================================================
     */

    private suspend fun handleFailure(result: NetworkResult<SwapTokenResModel>) {
        // Null and unrecognised messages both end in GlobalGoBackConnectionError. For example, a
        // message equal to ERROR_CODE_NO_INTERNET.code posts GlobalInternetConnectionError.
        val errorCode: String? = result.error?.message
        when {
            errorCode == ErrorCode.ERROR_CODE_503.code -> {
                displayError.postValue(DisplayError.Global503Error.value)
            }
            errorCode == ErrorCode.ERROR_CODE_500.code -> {
                displayError.postValue(DisplayError.Global500Error.value)
            }
            errorCode == ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                displayError.postValue(DisplayError.GlobalInternetConnectionError.value)
            }
            else -> {
                displayError.postValue(DisplayError.GlobalGoBackConnectionError.value)
            }
        }
    }

    private fun handleResult(result: NetworkResult<SwapTokenResModel>) {
        // Each result starts its own coroutine on IO. Posting from there is allowed because
        // postValue hands the value to the main thread.
        CoroutineScope(IO).launch {
            if (result.status == ResultStatus.SUCCESS) {
                // The whole result is published, not only its data
                if (result.data != null) {
                    resultLiveData.postValue(result)
                }
            } else {
                // Failure reporting goes only to displayError, so observers of resultLiveData see
                // no change.
                handleFailure(result)
            }
        }
    }
    /*
     *=============================================================================
     *        End of Swap Token Response
     *=============================================================================
     */

    /** Sends the swap request; its result reaches the returned LiveData through the observer. */
    suspend fun swapToken(model: SwapTokenReqModel): LiveData<NetworkResult<SwapTokenResModel>> {
        swapTokenDataSource?.swapToken(model)
        // Returned right after the call, before any answer arrives. An observer may first receive
        // the result of an earlier swap.
        return resultLiveData
    }

    suspend fun getSwapToken(): LiveData<NetworkResult<SwapTokenResModel>> {
        // withContext only wraps a property read, so this yields the same LiveData as swapToken
        // without sending a request.
        return withContext(IO) { swapTokenResult() }
    }
}
