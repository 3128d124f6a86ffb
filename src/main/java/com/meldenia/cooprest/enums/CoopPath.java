package com.meldenia.cooprest.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The API group and version that go before a {@link CoopEndPoint}: the user (authentication) group, the retail
 * mobile banking group, and the mobile app services, whose endpoints are bare names.
 */
public enum CoopPath {

    AuthenticationPath("/apis/retail-banking/x-user-mob/v5"),
    RetailMobileBankingPath("/apis/retail-banking/x-rmb/v5"),
    MobileAppServices("/apis/retail-banking/x-rmb/v5/");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String displayName;

    CoopPath(String displayName) {
        this.displayName = displayName;
    }

    public static EnumEntries<CoopPath> getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
