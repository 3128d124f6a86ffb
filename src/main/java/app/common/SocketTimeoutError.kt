/*
 * An Error carrying a message, printed as SocketTimeoutException(message=…).
 */
package app.common

data class SocketTimeoutError(override val message: String) : Error() {
    override fun toString(): String = "SocketTimeoutException(message=$message)"
}
