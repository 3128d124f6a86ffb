/*
 * Single card-freeze option that implements AppListItemId, with entries built once at class load.
 */
package app.managecard;

import app.list.AppListItemId;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardFreezeOption implements AppListItemId {
    CARD_FREEZE;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
