package app.payment2

/**
 * The journey an account picker serves; it decides which accounts each side lists and whether the
 * "to" side can be chosen.
 */
enum class PaymentFlow {
    FLOW_NEW_PAYEE,
    FLOW_SAVED_PAYEE,
    FLOW_FUND_TRANSFER,
    FLOW_CREDIT_CARD,
    FLOW_PLANNED_PAYMENT,
    FLOW_CARD_MANAGEMENT,
    FLOW_OTP
}
