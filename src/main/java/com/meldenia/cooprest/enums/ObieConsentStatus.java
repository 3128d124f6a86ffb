package com.meldenia.cooprest.enums;

import fp.c_2;

import hq.a_2;
import hq.b_2;

/**
 * Constant order fixes the ordinal values, and getEntries exposes that same order.
 */
public enum ObieConsentStatus {
    @c_2("AwaitingAuthorisation") AWAITING_AUTHORISATION,
    @c_2("Authorised") AUTHORISED,
    @c_2("Rejected") REJECTED,
    @c_2("Revoked") REVOKED;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<ObieConsentStatus> getEntries() {
        return $ENTRIES;
    }
}
