package com.meldenia.coopcomponents.open_banking;

import hq.a_2;
import hq.b_2;

/**
 * Only three outcomes. Unlike the consent reject and update statuses, there is no IDLE.
 */
public enum LoginAcceptStatus {
    LOGIN_ACCEPT_IN_PROGRESS,
    LOGIN_ACCEPT_SUCCESSFUL,
    LOGIN_ACCEPT_FAILED;

    private static final a_2 $ENTRIES = b_2.a(values());
}
