/*
 * Wraps a step-up validation service and a token-swap service, turning their results into LiveData
 * streams and global error events. A public call sets the loading flag and triggers the service.
 * The service's result LiveData, observed from init, then clears loading and hands the outcome to
 * a handler. On success the handler posts the data to a private MutableLiveData; on failure it
 * maps the error message to a DisplayError. Both public methods return the same LiveData instance
 * on every call, so an observer also sees later results.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus

import app.network2.StepupAuthService
import app.network2.SwapTokenDataSource
import com.meldenia.cooprest.models.request.SwapTokenReqModel
import com.meldenia.cooprest.models.response.StepupAuthServiceResModel
import com.meldenia.cooprest.models.response.SwapTokenResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StepupAuthRepository(
    private val authService: StepupAuthService? = null,
    private val swapService: SwapTokenDataSource? = null
) : BaseRepository() {

    /**
     * Posted only on success with non-null data, so a failure leaves the previous value in place.
     */
    private var validateResult = MutableLiveData<StepupAuthServiceResModel>()
    private var swapTokenResult = MutableLiveData<SwapTokenResModel>()

    init {
        // Observers are attached only for services passed in as non-null; each emitted result
        // clears loading, success or failure, before it is handled.
        swapService?.getResult()?.observeForever { swapResult ->
            loadingMutable.postValue(false)
            handleSwapTokenResult(swapResult as CoopResult<SwapTokenResModel>)
        }

        authService?.result?.observeForever { authResult ->
            loadingMutable.postValue(false)
            handleAuthResult(authResult as CoopResult<StepupAuthServiceResModel>)
        }
    }

    private fun handleAuthResult(authResult: CoopResult<StepupAuthServiceResModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Any status other than SUCCESS goes to the error branch.
            when (authResult.status) {
                ResultStatus.SUCCESS -> {
                    // A SUCCESS result with null data posts nothing.
                    authResult.data?.let { validateResult.postValue(it) }
                }
                else -> when (authResult.error?.message) {
                    ErrorCode.ERROR_CODE_500.code -> displayError.postValue(DisplayError.Global500Error.build())
                    ErrorCode.ERROR_CODE_503.code -> displayError.postValue(DisplayError.Global503Error.build())
                    ErrorCode.ERROR_CODE_NO_INTERNET.code -> displayError.postValue(DisplayError.GlobalInternetConnectionError.build())
                    else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.build())
                }
            }
        }
    }

    /**
     * Applies the same status and error mapping as handleAuthResult, but for swap results.
     */
    private fun handleSwapTokenResult(swapResult: CoopResult<SwapTokenResModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            when (swapResult.status) {
                ResultStatus.SUCCESS -> {
                    swapResult.data?.let { swapTokenResult.postValue(it) }
                }
                else -> when (swapResult.error?.message) {
                    ErrorCode.ERROR_CODE_500.code -> displayError.postValue(DisplayError.Global500Error.build())
                    ErrorCode.ERROR_CODE_503.code -> displayError.postValue(DisplayError.Global503Error.build())
                    ErrorCode.ERROR_CODE_NO_INTERNET.code -> displayError.postValue(DisplayError.GlobalInternetConnectionError.build())
                    else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.build())
                }
            }
        }
    }

    private suspend fun requestValidation(clientId: String?, thirdPartyKey: String?, token: String?) {
        loadingMutable.postValue(true)
        // Null arguments are sent as empty strings.
        authService?.validateJWTToken(clientId.orEmpty(), thirdPartyKey.orEmpty(), token.orEmpty())
    }

    private suspend fun requestSwapToken(swapTokenReqModel: SwapTokenReqModel) {
        loadingMutable.postValue(true)
        swapService?.swapToken(swapTokenReqModel)
    }

    suspend fun swapToken(swapTokenReqModel: SwapTokenReqModel): LiveData<SwapTokenResModel> {
        requestSwapToken(swapTokenReqModel)
        // Returns before the result arrives; callers must observe the LiveData rather than read
        // its value at once.
        return withContext(Dispatchers.IO) { swapTokenResult }
    }

    suspend fun validateJWTToken(
        clientId: String?,
        thirdPartyKey: String?,
        token: String?
    ): LiveData<StepupAuthServiceResModel> {
        // The request is fired before the shared LiveData is handed back, as in swapToken.
        requestValidation(clientId, thirdPartyKey, token)
        return withContext(Dispatchers.IO) { validateResult }
    }
}
