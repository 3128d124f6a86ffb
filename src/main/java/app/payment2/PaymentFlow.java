/*
 * Lists the payment and card journeys, pairing each constant with a fixed string name given in its
 * constructor.
 */
package app.payment2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentFlow {

    FLOW_OTP             ("OTPFlow"),
    FLOW_SAVED_PAYEE     ("SavedPayee"),

    FLOW_FUND_TRANSFER ("TransferBetweenAcc"),
    FLOW_PLANNED_PAYMENT ("ScheduledPayments"),
    FLOW_CREDIT_CARD ("CreditCard"),

    FLOW_NEW_PAYEE ("newPayeeFlow"),
    FLOW_CARD_MANAGEMENT ("CardManagement")
    ;

    // entries view built from all constants
    private static final EnumEntries flowLookup = EnumEntriesKt.enumEntries(values());

    /**
     * Set once per constant by the constructor and never reassigned.
     */
    private final String flowName;

    PaymentFlow(String str) {
        this.flowName = str;
    }
}
