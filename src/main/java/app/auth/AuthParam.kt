/*
 * Maps each auth query parameter to its wire name. It also derives how many parameters each
 * journey expects, starting from a nine-member required set and adding journey-specific extras.
 * isKnownParam checks a raw name against that required set only.
 */
package app.auth

enum class AuthParam(val value: String) {

    DATA("data"),

    CLIENT_ID("client_id"),
    REDIRECT_URI("redirect_uri"),
    RESPONSE_TYPE("response_type"),
    SCOPE("scope"),
    STATE("state"),
    LOGIN_HINT("login_hint"),
    DISPLAY("display"),

    PISP_JOURNEY_TYPE("jrn_typ"),
    PISP_AMOUNT("amount"),
    PISP_BENEFICIARY_NAME("ben_name"),
    PISP_PAYMENT_DATE("pymt_dt"),

    LOGIN_CHALLENGE("login_challenge"),
    CONSENT_CHALLENGE("consent_challenge"),
    AUTH_CODE("code"),

    AISP_STEPUP("stepUp"),

    CODE_CHALLENGE("code_challenge"),
    CODE_CHALLENGE_METHOD("code_challenge_method");

    internal companion object {
        /**
         * Rebuilt on every call; its nine members are the base that every count below starts from.
         */
        private fun requiredParams(): Set<AuthParam> =
            setOf(
                CLIENT_ID,
                REDIRECT_URI,
                RESPONSE_TYPE,
                SCOPE,
                STATE,
                LOGIN_HINT,
                DISPLAY,
                CODE_CHALLENGE,
                CODE_CHALLENGE_METHOD
            )

        internal fun countBaseParams() = requiredParams().size
        /**
         * Step-up adds one parameter to the base: 9 + 1 = 10.
         */
        internal fun countStepUpParams() = requiredParams().size + setOf(AISP_STEPUP).size
        internal fun countCoreParams() = requiredParams().size
        /**
         * Adds the three payment fields without the date: 9 + 3 = 12.
         */
        internal fun countPisParams() = requiredParams().size + setOf(
            PISP_JOURNEY_TYPE,
            PISP_AMOUNT,
            PISP_BENEFICIARY_NAME
        ).size

        /**
         * Same as countPisParams plus the payment date: 9 + 4 = 13.
         */
        internal fun countPisParamsWithDate() = requiredParams().size + setOf(
            PISP_JOURNEY_TYPE,
            PISP_AMOUNT,
            PISP_BENEFICIARY_NAME,
            PISP_PAYMENT_DATE,
        ).size

        internal fun countJourneyParams() = requiredParams().size + setOf(PISP_JOURNEY_TYPE).size
        /**
         * Compares against the wire string rather than the enum name, and only within the required
         * set, so "client_id" yields true while "code" or "stepUp" yields false.
         */
        internal fun isKnownParam(param: String) = requiredParams().any { enum ->
            enum.value == param
        }
    }
}
