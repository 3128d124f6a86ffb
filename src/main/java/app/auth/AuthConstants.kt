package app.auth

/**
 * Sealed, so abstract: it cannot be instantiated directly.
 */
internal sealed class AuthConstants
