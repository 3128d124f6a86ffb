package app.common

/** Keeps the access token the server hands out; it goes as the Authorization header ("type token"). */
object TokenManager {
    fun setToken(tokenType: String?, accessToken: String?) {
        SessionState.getInstance().setSessionCookie("$tokenType $accessToken")
    }

    fun saveToken(tokenType: String?, accessToken: String?) = setToken(tokenType, accessToken)
}
