/*
 * Six payment-restriction list item identifiers, also exposed through getLookup as a read-only
 * list.
 */
package app.restriction;

import app.list.AppListItemId;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentRestrictionType implements AppListItemId {
    ONLINE_PAYMENTS,
    IN_PERSON_PAYMENTS,
    CONTACTLESS_PAYMENTS,
    ABROAD_PAYMENTS,
    ATM_WITHDRAWALS,
    GAMBLING
    ;

    /**
     * Built once from values(), so entries follow declaration order, with ONLINE_PAYMENTS first
     * and GAMBLING last.
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentRestrictionType> getLookup() {
        return lookup;
    }
}
