/*
 * Enum of five payment edit fields. Each constant stores a fixed string label given through the
 * constructor, and NONE stands for no field.
 */
package app.payment.edit;

public enum PaymentEditField {
    TO_ACCOUNT_EDIT("ToAccountEdit"),
    AMOUNT_EDIT("AmountEdit"),
    REFERENCE_EDIT("ReferenceEdit"),
    PAYMENT_DATE_EDIT("PaymentDateEdit"),
    NONE("None");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String label;

    PaymentEditField(String str) {
        this.label = str;
    }
}
