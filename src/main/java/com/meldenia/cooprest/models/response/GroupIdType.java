/*
 * Ties a group kind to a fixed identifier string that getValue returns. There is one constant, and
 * the identifier is stored as written, with no serialized name attached.
 */
package com.meldenia.cooprest.models.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GroupIdType {
    ResidentialStatus("17760F59-DDBE-46D3-8B87-3E9E2A032382");

    private final String value;

    public static EnumEntries<GroupIdType> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    private static final EnumEntries<GroupIdType> ENTRIES = EnumEntriesKt.enumEntries(values());

    GroupIdType(String value) {
        this.value = value;
    }
}
