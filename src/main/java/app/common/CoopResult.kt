package app.common

import com.meldenia.coopcore.model.RequestAndStatusModel

/**
 * data is allowed alongside an error so callers can keep partial results; headers are only filled
 * by success.
 */
data class CoopResult<out T>(
    val status: ResultStatus,
    val data: T?,
    val error: CoopError? = null,
    val requestStatus: RequestAndStatusModel? = null,
    var headers: Map<String, List<String>>? = null
) {

    companion object {
        fun <T> success(data: T?, requestStatus: RequestAndStatusModel? = null): CoopResult<T> {
            // Headers are copied from requestStatus, so they are null whenever requestStatus is
            // null.
            return CoopResult(ResultStatus.SUCCESS, data, requestStatus = requestStatus, headers = requestStatus?.headers)
        }

        fun <T> error(error: CoopError, data: T?, requestStatus: RequestAndStatusModel? = null): CoopResult<T> {
            return CoopResult(ResultStatus.ERROR, data, error, requestStatus = requestStatus)
        }

        fun <T> fromException(
            exception: Exception?, data: T?,
            requestStatus: RequestAndStatusModel? = null
        ): CoopResult<T> {
            return CoopResult(
                ResultStatus.ERROR,
                data,
                CoopError(
                    exception?.localizedMessage ?: "",
                    exception = exception
                ),
                requestStatus = requestStatus
            )
        }

        fun <T> fromMessage(
            msg: String, data: T?, exception: Exception?,
            requestStatus: RequestAndStatusModel? = null
        ): CoopResult<T> {
            // The caller's message is used as is, while the exception is kept for detail.
            return CoopResult<T>(
                ResultStatus.ERROR,
                data,
                CoopError(
                    msg,
                    exception = exception
                ),
                requestStatus = requestStatus
            )
        }
    }
}
