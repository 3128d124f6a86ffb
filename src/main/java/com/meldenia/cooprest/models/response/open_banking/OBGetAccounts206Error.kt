/*
 * Names consent error message ids and lets callers classify a received id against them; a null id
 * matches no case.
 */
package com.meldenia.cooprest.models.response.open_banking

enum class OBGetAccounts206Error(val messageId: String) {
    CONSENT_INVALID_STATUS("Consent.InvalidStatus"),
    CONSENT_NOT_FOUND("Consent.NotFound"),
    CONSENT_CUMULATIVE_PAYMENT_REACHED("Consent.paymentlimitexceeded");

    companion object {
        /**
         * Letter case is ignored here, so "CONSENT.PAYMENTLIMITEXCEEDED" also matches.
         */
        fun isCumulativePaymentLimitReached(errorMessageId: String?) =
            errorMessageId?.equals(CONSENT_CUMULATIVE_PAYMENT_REACHED.messageId, true) ?: false

        fun isMalformedError(errorMessageId: String?) =
            errorMessageId == CONSENT_INVALID_STATUS.messageId || errorMessageId == CONSENT_NOT_FOUND.messageId
    }
}
