package com.meldenia.coopcomponents.open_banking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Only three outcomes of a consent accept. Unlike DrabeTorStatus, there is no IDLE value.
 */
public enum IxviZoStatus {
    CONSENT_ACCEPT_IN_PROGRESS,
    CONSENT_ACCEPT_SUCCESSFUL,
    CONSENT_ACCEPT_FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
