package app.auth

/**
 * Sealed, so abstract: it cannot be instantiated directly.
 */
sealed class AuthConstants(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
