package app.api

import api.ApiCall
import java.net.HttpCookie
import sr.d0_2
import sr.w_2

class CookieStoreInterceptor : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {
        val request = chain.a()

        val response = chain.c(request)
        val headerString = response.g()

        if (!response.q("set-cookie").isEmpty()) {
            for (stringCookie in response.q("set-cookie")) {
                // Only the first cookie parsed from each set-cookie header is stored, and it is
                // added with a null URI.
                val cookie = HttpCookie.parse(stringCookie).get(0)
                ApiCall.getCookieManager().getCookieStore().add(null, cookie)
            }
        }
        return response
    }
}
