/*
 * Fixed error codes that the scanner uses as keys in its result map.
 */
package security

sealed class SecurityError(val message: String) {
    object TasTimeoutError : SecurityError("TAS_RESULT_TIMEOUT")
    object InvalidTppError : SecurityError("OB_INVALID_TPP")
    object SecurityCheckError : SecurityError("SECURITY_CHECK_CANNOT_BE_COMPLETED")
}
