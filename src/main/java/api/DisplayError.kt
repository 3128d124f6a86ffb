package api

import app.common.CoopError
import app.common.CoopResult
import app.common.ForbiddenError as CommonForbiddenError
import app.common.GlobalError
import app.common.GlobalGoBackError
import app.common.SocketTimeoutError

/**
 * The errors a repository shows. Each becomes a [CoopError] whose message is its code, which the screens match
 * against [ErrorCode] (401 account locked, 503, 500, 10002 no internet; any other code goes back).
 */
sealed class DisplayError(private val errorCode: String, private val kind: ((String) -> Error)?) {
    object AccountLocked401Error : DisplayError(ErrorCode.ERROR_CODE_401.code, ::GlobalError)
    object Global503Error : DisplayError(ErrorCode.ERROR_CODE_503.code, ::GlobalError)
    object Global500Error : DisplayError(ErrorCode.ERROR_CODE_500.code, ::GlobalError)
    object GlobalInternetConnectionError : DisplayError(ErrorCode.ERROR_CODE_NO_INTERNET.code, ::GlobalError)
    object GlobalGoBackConnectionError : DisplayError("GoBack", ::GlobalGoBackError)
    object ForbiddenError : DisplayError("Forbidden", ::CommonForbiddenError)
    object SocketTimeoutExcepton : DisplayError("SocketTimeout", ::SocketTimeoutError)
    object NoDataException : DisplayError("NoData", null)

    /** The error, carrying the request and status of [result] when one is given. */
    fun toCoopError(result: CoopResult<*>? = null): CoopError =
        CoopError(errorCode, kind?.invoke(errorCode), requestStatus = result?.requestStatus)

    // The repositories read the same error under these names.
    fun coopError() = toCoopError()
    fun get() = toCoopError()
    fun build() = toCoopError()
    fun toError() = toCoopError()
    val value get() = toCoopError()
    val text get() = toCoopError()
    val message get() = toCoopError()
    val code get() = toCoopError()
    val error get() = toCoopError()
}
