/*
 * Two page positions, plus a Kotlin EnumEntries list built once from values().
 */
package app.errordialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageSlot {
    CURRENT_PAGE,
    PREVIOUS_PAGE;

    private static final EnumEntries<PageSlot> entries = EnumEntriesKt.enumEntries(values());
}
