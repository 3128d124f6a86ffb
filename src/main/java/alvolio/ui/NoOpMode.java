/*
 * Single-constant enum whose entries list is built once at class load.
 */
package alvolio.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NoOpMode {
    NONE;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
