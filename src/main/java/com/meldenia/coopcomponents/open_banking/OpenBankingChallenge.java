package com.meldenia.coopcomponents.open_banking;

import hq.a_2;
import hq.b_2;

/**
 * Declaration order fixes values() and ordinal order, so reordering changes both.
 */
public enum OpenBankingChallenge {
    LOGIN_CHALLENGE,
    LOGIN_REJECT,
    CONSENT_CHALLENGE;

    private static final a_2 $ENTRIES = b_2.a(values());
}
