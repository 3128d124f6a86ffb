/*
 * Enumerates four card replacement reasons, each usable as an AppListItemId; REASONS_BY_CODE holds
 * them in declaration order.
 */
package app.cards;

import app.list.AppListItemId;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardReplacementReason implements AppListItemId {
    LOST_CARD,
    STOLEN_CARD,
    DAMAGED_FAULTY_CARD,
    EXPIRING_CARD;

    private static final EnumEntries REASONS_BY_CODE = EnumEntriesKt.enumEntries(values());
}
