/*
 * The three states of a login reject: in progress, succeeded or failed, with no idle value.
 */
package com.meldenia.coopcomponents.open_banking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SolriNexStatus {
    LOGIN_REJECT_IN_PROGRESS,
    LOGIN_REJECT_SUCCESSFUL,
    LOGIN_REJECT_FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
