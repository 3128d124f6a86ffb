/*
 * Hands out one process-wide SessionInterface, created lazily on the first request. It holds
 * request headers in memory and stores the FCM token in private shared preferences.
 */
package app.session3

import android.content.Context

class SessionManager() {
    companion object {
        private var session: SessionInterface? = null

        fun getInstance(context: Context): SessionInterface {
            // Only the first call's application context is captured; later calls return that same
            // object and ignore their own context.
            if (session == null) {
                val appContext = context.applicationContext
                // The anonymous object closes over appContext, the application context, rather
                // than the caller's context.
                session = object : SessionInterface {
                    private var requestHeaders: HashMap<String, String> = HashMap()

                    override fun setRequestHeaders(headers: HashMap<String, String>) {
                        // Stores the caller's map reference without copying its entries, so later
                        // changes the caller makes to that map show up here.
                        requestHeaders = headers
                    }

                    override fun saveFcmToken(token: String?) {
                        val sharedPref = appContext.getSharedPreferences(
                            "session_prefs",
                            Context.MODE_PRIVATE
                        )
                        with(sharedPref.edit()) {
                            // A null token removes the key instead of storing a null value.
                            if (token != null) {
                                putString("fcm_token_key", token)
                            } else {
                                remove("fcm_token_key")
                            }

                            // commit writes synchronously on the calling thread, and its boolean
                            // result is ignored.
                            commit()
                        }
                    }
                }
            }
            return session as SessionInterface
        }
    }
}
