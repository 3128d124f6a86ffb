package api

/**
 * One call of the REST stack: base URL, path prefix and endpoint, the body parameters and the headers.
 */
class ApiRequest(
    val baseUrl: String,
    val path: String,
    val subPath: String,
    val params: Map<String, Any?>,
    val headers: Map<String, String>,
    val methodType: HttpMethod
) {
    val url: String get() = baseUrl + path + subPath
}
