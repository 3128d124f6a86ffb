package decimal

import java.security.MessageDigest

/** One-way hashes of identifiers that are passed on to outside services. */
object HashUtils {
    /** The SHA-256 digest of the UTF-8 text, as lowercase hex. */
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
