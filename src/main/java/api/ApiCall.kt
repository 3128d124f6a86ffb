package api

import app.api.ApiServiceBuilder
import com.google.gson.Gson
import java.io.IOException
import java.net.ConnectException
import java.net.CookieManager
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends an [ApiRequest] over OkHttp: GET and HEAD carry the params as query parameters, other methods as a JSON
 * object body; the headers go as HTTP headers, with the session cookies of the shared cookie store (which
 * CookieStoreInterceptor fills from Set-Cookie).
 */
class ApiCall(val request: ApiRequest) {

    /** Runs the call; the caller closes the response. */
    @Throws(IOException::class)
    fun execute(extraHeaders: Map<String, String> = emptyMap()): Response {
        val builder = Request.Builder()
        val method = request.methodType
        if (method == HttpMethod.GET || method == HttpMethod.HEAD) {
            val url = request.url.toHttpUrl().newBuilder()
            request.params.forEach { (key, value) -> if (value != null) url.addQueryParameter(key, value.toString()) }
            builder.url(url.build()).method(method.name, null)
        } else {
            builder.url(request.url).method(method.name, gson.toJson(request.params).toRequestBody(JSON))
        }
        request.headers.forEach { (key, value) -> builder.header(key, value) }
        extraHeaders.forEach { (key, value) -> builder.header(key, value) }
        val cookies = cookieManager.cookieStore.get(request.url.toHttpUrl().toUri())
        if (cookies.isNotEmpty() && !request.headers.containsKey("Cookie")) {
            builder.header("Cookie", cookies.joinToString("; ") { "${it.name}=${it.value}" })
        }
        return client.newCall(builder.build()).execute()
    }

    /** Runs the call and reads the JSON body into [parseTo]. */
    fun <T> parse(parseTo: Class<T>): ApiResponse2<T> = send { response ->
        val text = response.body?.string().orEmpty()
        val body = if (text.isBlank()) null else try {
            gson.fromJson(text, parseTo)
        } catch (e: RuntimeException) {
            return@send ApiResponse2(request, false, message = e.message)
        }
        answer(response, body)
    }

    internal fun <T> answer(response: Response, body: T?): ApiResponse2<T> {
        val code = response.code
        val mapped = code < 400 || code == 401 || code >= 500
        return ApiResponse2(request, mapped, code, body, response.headers.toMultimap(), if (mapped) 0 else code)
    }

    internal fun <T> send(
        extraHeaders: Map<String, String> = emptyMap(),
        read: (Response) -> ApiResponse2<T>
    ): ApiResponse2<T> = try {
        execute(extraHeaders).use(read)
    } catch (e: IOException) {
        if (e is ConnectException || e is UnknownHostException || e is NoRouteToHostException) {
            ApiResponse2(request, true, ErrorCode.ERROR_CODE_NO_INTERNET.code.toInt(), message = e.message)
        } else {
            ApiResponse2(request, false, message = e.message)
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        internal val gson = Gson()
        private val cookieManager = CookieManager()
        private val client by lazy { ApiServiceBuilder.createOkHttpClient() }

        fun getCookieManager(): CookieManager = cookieManager
    }
}
