/*
 * Lists the two places a registration verification code can be sent, each holding a fixed string
 * that getValue returns; getEntries returns the constants as a Kotlin EnumEntries list built once
 * from values().
 */
package com.meldenia.cooprest.models.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegistrationVerificationCodes {
    EMAIL("u******r@mail.example"),
    PHONE_NUMBER("*******0000"),
    ;

    private static final EnumEntries<RegistrationVerificationCodes> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;
    RegistrationVerificationCodes(String value) {
        this.value = value;
    }

    public static EnumEntries<RegistrationVerificationCodes> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
