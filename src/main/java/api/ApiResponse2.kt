package api

/**
 * The outcome of an [ApiCall]. isSuccessful means the server answered in a way the app maps itself (2xx, 3xx,
 * 401, 5xx) or could not be reached at all (statusCode 10002, no body); other 4xx answers are failures with their
 * status in errorCode; a transport error is a failure that only carries its message.
 */
class ApiResponse2<T>(
    val request: ApiRequest?,
    val isSuccessful: Boolean,
    val statusCode: Int = 0,
    val body: T? = null,
    val headers: Map<String, List<String>>? = null,
    val errorCode: Int = 0,
    val message: String? = null
)
