package app.session3

/** The session values the app keeps outside the login session: the push token and the latest push's headers. */
interface SessionInterface {
    fun saveFcmToken(token: String?)

    fun setRequestHeaders(headers: HashMap<String, String>)
}
