/*
 * Three challenge kinds (login challenge, login reject, consent challenge); the constants carry no
 * data.
 */
package com.meldenia.coopcomponents.open_banking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OpenBankingChallenge {
    LOGIN_CHALLENGE,
    LOGIN_REJECT,
    CONSENT_CHALLENGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
