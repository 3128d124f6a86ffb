package app.auth

/**
 * Sealed, so abstract: it cannot be instantiated directly.
 */
sealed class AuthConstants
