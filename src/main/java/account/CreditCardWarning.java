/*
 * Lists the three credit card warning kinds, each tied to a dotted key string exposed through
 * getLabel, and every key shares the same prefix before the dot.
 */
package account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CreditCardWarning {
    CREDIT_CARD_ARREARS("SingleView.creditCardArrears"),
    CREDIT_CARD_OVER_LIMIT("SingleView.creditCardOverLimit"),
    CREDIT_CARD_ARREARS_OVER_LIMIT("SingleView.creditCardArrearsAndOverLimit");

    private static final EnumEntries<CreditCardWarning> LOOKUP = EnumEntriesKt.enumEntries(values());
    private final String label;

    CreditCardWarning(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
