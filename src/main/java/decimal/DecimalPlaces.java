/*
 * Four decimal-place options; VALUE_LOOKUP lists them as Kotlin EnumEntries in declaration order.
 */
package decimal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DecimalPlaces {
    NO_DECIMAL,
    ZERO_DP,
    ONE_DP,
    TWO_DP;

    private static final EnumEntries VALUE_LOOKUP = EnumEntriesKt.enumEntries(DecimalPlaces.values());
}
