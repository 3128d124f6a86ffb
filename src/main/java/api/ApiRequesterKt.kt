/*
 * Extensions that build an ApiRequest from the base URL, path parts, params, headers and method,
 * with a null path or subPath becoming an empty string, and then run it through ApiCall. request
 * parses the call's result into parseTo, while upload hands the call to FileDownloader.download
 * with the local path, file name and resume flag.
 */
package api

fun <T> ApiRequester.upload(
    parseTo: Class<T>,
    baseUrl:String,
    path: String?,
    subPath:String?,
    localPath:String,
    fileName:String,
    resume:Boolean,
    methodType:HttpMethod,
    params: Map<String, Any?>,
    headers: HashMap<String, String>
): ApiResponse2<T> {
    val request = ApiRequest(baseUrl, path.orEmpty(),subPath.orEmpty(),params, headers, methodType)
    return FileDownloader.download(ApiCall(request),localPath,fileName, resume)
}


fun <T> ApiRequester.request(
    parseTo: Class<T>,
        baseUrl:String,
        path: String?,
        subPath:String?,
        methodType:HttpMethod,
        params: Map<String, Any?>,
        headers: HashMap<String, String>
    ) :ApiResponse2<T> {

    val request = ApiRequest(baseUrl, path.orEmpty(),subPath.orEmpty(),params, headers, methodType)
    return  ApiCall(request).parse(parseTo)

}
