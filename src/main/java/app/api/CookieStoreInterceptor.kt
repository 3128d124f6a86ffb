package app.api

import api.ApiCall
import java.net.HttpCookie
import okhttp3.Response
import okhttp3.Interceptor

class CookieStoreInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)
        val headerString = response.headers

        if (!response.headers("set-cookie").isEmpty()) {
            for (stringCookie in response.headers("set-cookie")) {
                // Only the first cookie parsed from each set-cookie header is stored, under the
                // URI of the request that set it.
                val cookie = HttpCookie.parse(stringCookie).get(0)
                ApiCall.getCookieManager().getCookieStore().add(request.url.toUri(), cookie)
            }
        }
        return response
    }
}
