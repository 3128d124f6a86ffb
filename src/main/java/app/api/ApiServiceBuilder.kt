package app.api

import `is`.u_2
import java.util.concurrent.TimeUnit
import sr.p_2
import sr.z_2
import unnamed.Tls12SocketFactory

class ApiServiceBuilder(private val baseUrl: String) {

    fun createRetrofit(): u_2 {
        return u_2.b_2()
            .b(baseUrl)
            .f(createOkHttpClient())
            .a(js.a_2.f())
            .d()
    }

    companion object {
        /**
         * Each call builds a new client with three 60-second settings, TLS 1.2 configuration and
         * the cookie interceptor.
         */
        fun createOkHttpClient(): z_2 {
            val clientBuilder = z_2.a_2()
            clientBuilder.c(60, TimeUnit.SECONDS)
            clientBuilder.I(60, TimeUnit.SECONDS)
            clientBuilder.S(60, TimeUnit.SECONDS)

            Tls12SocketFactory.configureTls12(clientBuilder)

            val logging = fs.a_2()
            logging.c(fs.a_2.a_3.NONE)
            clientBuilder.a(logging).b()

            // Copies every set-cookie header from responses into the ApiCall cookie store.
            clientBuilder.a(CookieStoreInterceptor()).b()

            val dispatcher = p_2()
            dispatcher.k(1)
            clientBuilder.d(dispatcher)

            return clientBuilder.b()
        }
    }
}
