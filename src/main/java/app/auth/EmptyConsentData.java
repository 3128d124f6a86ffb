package app.auth;

/**
 * Consent data with no payment details.
 */
public final class EmptyConsentData extends AuthConstants {
    public EmptyConsentData() {
        super();
    }
}
