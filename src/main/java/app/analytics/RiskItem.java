/*
 * Enum with one constant that maps to the string key riskItemName, which value() returns.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Risk item key names.
 */
public enum RiskItem {
    RISK_ITEM_NAME("riskItemName");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    RiskItem(String value) {
        this.value = value;
    }

    public final String value() {
        return value;
    }
}
