/*
 * Wraps the outcome of an operation as a status, optional data and, on failure, a CoopError, along
 * with the request status model. The Factory methods build it. success copies the headers from the
 * status model. The error variants set ERROR status and leave headers null unless they are set
 * afterwards through the var.
 */
package app.common

import com.meldenia.coopcore.model.RequestAndStatusModel

data class CoopResult<out T>(
    val status: ResultStatus,
    val data: T?,
    val error: CoopError? = null,
    val requestStatus: RequestAndStatusModel? = null,
    var headers: Map<String, List<String>>? = null
) {

    companion object Factory {
        fun <T> success(data: T?, statusModel: RequestAndStatusModel? = null): CoopResult<T> {
            return CoopResult(ResultStatus.SUCCESS, data, requestStatus = statusModel, headers = statusModel?.headers)
        }

        fun <T> error(err: CoopError, data: T? = null, statusModel: RequestAndStatusModel? = null): CoopResult<T> {
            return CoopResult(ResultStatus.ERROR, data, err, requestStatus = statusModel)
        }

        /**
         * Same as error, but with no status model.
         */
        fun <T> fromError(err: CoopError, data: T? = null): CoopResult<T> = error(err, data)

        fun <T> fromException(
            exception: Exception?, data: T? = null,
            statusModel: RequestAndStatusModel? = null
        ): CoopResult<T> {
            // A null exception, or one without a localized message, gives an empty message string.
            return CoopResult(
                ResultStatus.ERROR,
                data,
                CoopError(
                    exception?.localizedMessage ?: "",
                    exception = exception
                ),
                requestStatus = statusModel
            )
        }

        /**
         * Unlike fromException, the message comes from the caller and the exception is only
         * carried along.
         */
        fun <T> fromMessage(
            message: String, data: T?, throwable: Exception?,
            requestStatus: RequestAndStatusModel? = null
        ): CoopResult<T> {
            return CoopResult<T>(
                ResultStatus.ERROR,
                data,
                CoopError(
                    message,
                    exception = throwable
                ),
                requestStatus = requestStatus
            )
        }
    }
}
