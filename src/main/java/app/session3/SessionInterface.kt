package app.session3

/** What the app keeps for the session on the device: the push token handed over by the messaging service. */
interface SessionInterface {
    fun saveFcmToken(token: String?)
}
