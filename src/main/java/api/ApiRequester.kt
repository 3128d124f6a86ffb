/*
 * Declares a default execute that fills in GET, empty params and empty headers, then forwards
 * every argument unchanged to the request extension.
 */
package api

interface ApiRequester {

    fun <T> execute(
        parseTo: Class<T>,
        baseUrl:String,
        path: String?,
        subPath:String?,
        methodType:HttpMethod = HttpMethod.GET,
        params: Map<String, Any?> = HashMap(),
        headers: HashMap<String, String> = HashMap()
    ): ApiResponse2<T> = request(parseTo, baseUrl, path, subPath, methodType, params, headers)

}
