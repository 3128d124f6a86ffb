/*
 * Three card-management options that implement AppListItemId; entries wraps values() once when the
 * enum class loads.
 */
package app.managecard;

import app.list.AppListItemId;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardControlOption implements AppListItemId {
    CARD_CONTROLS,
    
    LOST_STOLEN_REPLACEMENT_CARD,
    
    PIN_REMINDER;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
