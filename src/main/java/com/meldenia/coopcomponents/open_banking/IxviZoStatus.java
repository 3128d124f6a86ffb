package com.meldenia.coopcomponents.open_banking;

import hq.a_2;
import hq.b_2;

/**
 * Only three outcomes of a consent accept. Unlike DrabeTorStatus, there is no IDLE value.
 */
public enum IxviZoStatus {
    CONSENT_ACCEPT_IN_PROGRESS,
    CONSENT_ACCEPT_SUCCESSFUL,
    CONSENT_ACCEPT_FAILED;

    private static final a_2 $ENTRIES = b_2.a(values());
}
