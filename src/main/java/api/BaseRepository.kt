/*
 * Base for repositories that exposes loading and error LiveData and turns an ApiResponse2 into a
 * CoopResult. safeApiResult runs the suspending call, then branches on the success flag, whether a
 * body exists, the status code and the message. Each outcome becomes a success or a
 * DisplayError-based error, and every result carries a RequestAndStatusModel with the request URL
 * and method name. handleError is a separate step that takes a CoopResult in ERROR state and posts
 * the matching display error for observers. Nothing in this class writes loadingMutable.
 */
package api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.CoopError
import app.common.CoopResult
import app.common.ResultStatus
import com.meldenia.coopcore.model.RequestAndStatusModel
import java.io.IOException

open class BaseRepository {
    val loadingMutable = MutableLiveData<Boolean>()
    /**
     * isLoading is a read-only view of the same LiveData, so writers use loadingMutable and
     * observers use isLoading.
     */
    val isLoading: LiveData<Boolean> = loadingMutable

    val displayError = MutableLiveData<CoopError>()

    /**
     * JvmName is needed because the displayError property already generates a JVM getter named
     * getDisplayError, which would clash with this function.
     */
    @JvmName("getDisplayErrorLive")
    fun getDisplayError(): MutableLiveData<CoopError> = displayError

    //Maps an error result to the matching display error
     open suspend fun <T> handleError(result: CoopResult<T>){
        // A result in any other status posts nothing.
        if(result.status == ResultStatus.ERROR){
            // The error message is compared with the code strings, so a message that matches none
            // of them falls through to GlobalGoBackConnectionError.
            when (result.error?.message) {
                ErrorCode.ERROR_CODE_401.code -> {
                    // postValue allows posting from a background thread. If several values are
                    // posted before dispatch, observers only see the last one.
                    displayError.postValue( DisplayError.AccountLocked401Error.toCoopError(result))
                }
                ErrorCode.ERROR_CODE_503.code -> {
                    displayError.postValue( DisplayError.Global503Error.toCoopError(result))
                }
                ErrorCode.ERROR_CODE_500.code -> {
                    displayError.postValue( DisplayError.Global500Error.toCoopError(result))
                }
                ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                    displayError.postValue( DisplayError.GlobalInternetConnectionError.toCoopError(result))
                }
                else -> {
                    displayError.postValue( DisplayError.GlobalGoBackConnectionError.toCoopError(result))
                }
            }
        }
    }

    @Suppress("unused")
    suspend fun <T> safeApiResult(
        call : suspend () -> ApiResponse2<T>,
        errorMessage: String
    ): CoopResult<T>  {
        // errorMessage is passed on as apiName and is used only in the text of the fallback
        // IOException.
        return safeApiResultImpl(call, errorMessage)
    }

    private suspend fun <T> safeApiResultImpl(
        block : suspend () -> ApiResponse2<T>,
        apiName: String
    ): CoopResult<T> {
        // The call runs in the caller's coroutine. Any exception it throws is not caught here and
        // propagates to the caller.
        val response = block()
        if (response.isSuccessful){
            if (response.body != null) {
                when(response.statusCode){
                    // 200 is the only branch that forwards the response headers, stored as
                    // cookies.
                    200 -> return CoopResult.Factory.success(response.body as T, statusModel = RequestAndStatusModel(
                        endPoint = response.request?.url,
                        method = response.request?.methodType?.name,
                        status = response.statusCode,
                        cookies = response.headers
                    )
                )
                    // 206 also counts as success, but its status model carries no cookies.
                    206 -> return CoopResult.Factory.success(response.body as T, statusModel = RequestAndStatusModel(
                        endPoint = response.request?.url,
                        method = response.request?.methodType?.name,
                        status = response.statusCode
                    )
                    )
                    // These codes only reach this point when isSuccessful is true and a body
                    // exists. For example, a 401 with a body yields AccountLocked401Error and the
                    // body is not passed on.
                    401 -> return CoopResult.Factory.error(DisplayError.AccountLocked401Error.coopError(),  statusModel = RequestAndStatusModel(
                        endPoint = response.request?.url,
                        method = response.request?.methodType?.name,
                        status = response.statusCode
                    )
                    )

                    503 -> return CoopResult.Factory.error(DisplayError.Global503Error.coopError(),  statusModel = RequestAndStatusModel(
                        endPoint = response.request?.url,
                        method = response.request?.methodType?.name,
                        status = response.statusCode
                    )
                    )
                    500 -> return CoopResult.Factory.error(DisplayError.Global500Error.coopError(),  statusModel = RequestAndStatusModel(
                        endPoint = response.request?.url,
                        method = response.request?.methodType?.name,
                        status = response.statusCode
                    )
                    )
                    else ->  return CoopResult.Factory.error(DisplayError.Global500Error.coopError(),  statusModel = RequestAndStatusModel(
                        endPoint = response.request?.url,
                        method = response.request?.methodType?.name
                    )
                    )
                }
            }else {
                // This is a successful response with no body. Status 10002 maps to the
                // no-connection error and forwards the null body, while any other code yields
                // NoDataException.
                when(response.statusCode){
                    // No internet connection
                    10002 -> return CoopResult.Factory.error(DisplayError.GlobalInternetConnectionError.coopError(),response.body,
                        RequestAndStatusModel(
                            endPoint = response.request?.url,
                            method = response.request?.methodType?.name
                        )
                    )
                    else -> return CoopResult.Factory.error(DisplayError.NoDataException.coopError(),  statusModel = RequestAndStatusModel(
                        endPoint = response.request?.url,
                        method = response.request?.methodType?.name
                    )
                    )
                }

            }
        }else{ //Handle Error Here
            // Any failed response that has a body or a non-zero errorCode maps to ForbiddenError,
            // whatever its status, and keeps the body.
            if (response.body != null || (response.errorCode != 0)) {
                return CoopResult.Factory.error(DisplayError.ForbiddenError.coopError(), response.body,
                    RequestAndStatusModel(
                        endPoint = response.request?.url,
                        method = response.request?.methodType?.name
                    )
                )
            }else{
                // The message is checked only when there is neither a body nor an errorCode.
                // contains on a null message gives null, which is why the checks compare with
                // true.
                val socketClosed = response.message?.contains("Socket closed")
                if (socketClosed == true || response.message?.contains("Read timed out") == true) { //Socket closed or read timeout
                    return CoopResult.Factory.error(DisplayError.SocketTimeoutExcepton.coopError(),  statusModel = RequestAndStatusModel(
                        endPoint = response.request?.url,
                        method = response.request?.methodType?.name
                    )
                    )
                }
                //Returning Exception for handle Crash
                return CoopResult.Factory.fromException(IOException("Error Occurred during getting safe Api result, Custom ERROR - $apiName"), statusModel = RequestAndStatusModel(
                    endPoint = response.request?.url,
                    method = response.request?.methodType?.name
                )
                )
            }
        }
    }
}
