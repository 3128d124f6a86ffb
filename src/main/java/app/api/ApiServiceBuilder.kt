/*
 * Builds a Retrofit instance for the given base URL, decoding bodies with Gson and sending calls
 * through an OkHttp client made by the companion function. That client has 60-second connect, read
 * and write timeouts and TLS 1.2 compatibility. Its interceptors are a logging one set to log
 * nothing and a cookie-storing one.
 */
package app.api

import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import unnamed.Tls12SocketFactory.Companion.enableTls12Compatibility
import okhttp3.logging.HttpLoggingInterceptor

class ApiServiceBuilder(private val baseUrl: String) {

    fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createOkHttpClient())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
    }

    companion object {
        fun createOkHttpClient(): OkHttpClient {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
            clientBuilder.readTimeout(60, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(60, TimeUnit.SECONDS)

            clientBuilder.enableTls12Compatibility()

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            clientBuilder.addInterceptor(logging).build()

            clientBuilder.addInterceptor(CookieStoreInterceptor()).build()

            val dispatcher = Dispatcher()
            // With maxRequests at 1, this client runs one call at a time, and queued asynchronous
            // calls wait for the running one to finish.
            dispatcher.maxRequests = 1
            clientBuilder.dispatcher(dispatcher)

            return clientBuilder.build()
        }
    }
}
