package app.auth

/**
 * Abstract, so it cannot be instantiated directly; Java's EmptyConsentData extends it too.
 */
abstract class AuthConstants
