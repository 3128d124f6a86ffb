/*
 * Two gambling-related list item identifiers, usable wherever an AppListItemId is expected.
 */
package app.restriction;

import app.list.AppListItemId;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GamblingRestrictionType implements AppListItemId {
    GAMBLING,
    SUPPORT_GAMBLING
    ;

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
