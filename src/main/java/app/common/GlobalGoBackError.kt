/*
 * An Error that carries only a message; equality and hash code are overridden to compare and hash
 * the message alone, so instances match by text.
 */
package app.common

data class GlobalGoBackError(

    override val message: String

) : Error() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalGoBackError) return false

        return message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
