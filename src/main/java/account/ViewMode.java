/*
 * Enumerates three display modes as plain constants, plus an enumEntries list of them.
 */
package account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewMode {
    LIST,
    SUMMARY,
    ACCOUNT_ACTION;

    private static final EnumEntries<ViewMode> LOOKUP = EnumEntriesKt.enumEntries(values());
}
