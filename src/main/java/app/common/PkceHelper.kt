package app.common

import android.content.Context
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Proof key for the one-time code exchange (RFC 7636): a random verifier kept on the device, and its S256
 * challenge that goes with the registration request.
 */
object PkceHelper {
    private const val PREFS = "pkce"
    private const val KEY_VERIFIER = "code_verifier"
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    fun generateCodeVerifier(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, FLAGS)
    }

    fun computeCodeChallenge(codeVerifier: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)), FLAGS)

    fun storeCodeVerifier(codeVerifier: String, context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_VERIFIER, codeVerifier).apply()
    }

    fun loadCodeVerifier(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_VERIFIER, "").orEmpty()
}
