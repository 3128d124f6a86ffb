package app.auth;

/**
 * Consent data with no payment details. It passes null to the AuthConstants constructor.
 */
public final class EmptyConsentData extends AuthConstants {
    public EmptyConsentData() {
        super(null);
    }
}
