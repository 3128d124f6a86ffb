/*
 * A three-constant enum that also keeps a private Kotlin EnumEntries list, built once from
 * values() when the class loads.
 */
package app.transfer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransferDirection {
    NONE,
    FROM,
    TO;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
