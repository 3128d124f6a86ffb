package app.openbanking.sharing

/** Where a request to stop sharing with a third party stands. */
enum class RevokeConsentState {
    REVOKE_CONSENT_IN_PROGRESS,
    REVOKE_CONSENT_SUCCESSFUL,
    REVOKE_CONSENT_FAILED,
}
