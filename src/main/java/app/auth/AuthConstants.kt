package app.auth

/**
 * Abstract: it cannot be instantiated directly.
 */
abstract class AuthConstants(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
