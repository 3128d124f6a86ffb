package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each payment kind carries a short code returned by getType. For example, DOMESTIC_STANDING_ORDER
 * gives "DSO".
 */
public enum PaymentType {
    DOMESTIC_PAYMENT("DP"),
    DOMESTIC_SCHEDULED_PAYMENT("DSP"),
    DOMESTIC_STANDING_ORDER("DSO");
    
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
    private final String code;

    PaymentType(String str) {
        this.code = str;
    }

    public final String getType() {
        return this.code;
    }
}
