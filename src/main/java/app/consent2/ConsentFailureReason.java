/*
 * Enum of ten failure reasons. The names group them under the prefixes CBPII, AISP and PISP, plus
 * one for a malformed request.
 */
package app.consent2;

public enum ConsentFailureReason {
    MALFORMED_REQUEST,
    CBPII_FUND_CHECK_SETUP_FAILED,
    CBPII_CONSENT,
    AISP_DATA_SHARING_SETUP_FAILED,
    AISP_CONSENT,
    PISP_ACCOUNT_NOT_ELIGIBLE,
    PISP_POST_AUTH_CONSENT,
    PISP_SCAM_WARNINGS,
    PISP_CHOOSE_ACCOUNT,
    PISP_CUMULATIVE_PAYMENT_LIMIT_EXCEEDED;

    /**
     * Holds the constants as a Kotlin EnumEntries list, built once from values() when the class
     * loads.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
