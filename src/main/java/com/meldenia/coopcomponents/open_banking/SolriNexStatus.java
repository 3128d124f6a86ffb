package com.meldenia.coopcomponents.open_banking;

import hq.a_2;
import hq.b_2;

/**
 * Same three-state shape as LoginAcceptStatus, with no idle value.
 */
public enum SolriNexStatus {
    LOGIN_REJECT_IN_PROGRESS,
    LOGIN_REJECT_SUCCESSFUL,
    LOGIN_REJECT_FAILED;

    private static final a_2 $ENTRIES = b_2.a(values());
}
