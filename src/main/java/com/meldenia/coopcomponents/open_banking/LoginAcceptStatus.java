/*
 * The three states of a login accept: in progress, succeeded or failed, with no idle value.
 */
package com.meldenia.coopcomponents.open_banking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginAcceptStatus {
    LOGIN_ACCEPT_IN_PROGRESS,
    LOGIN_ACCEPT_SUCCESSFUL,
    LOGIN_ACCEPT_FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
