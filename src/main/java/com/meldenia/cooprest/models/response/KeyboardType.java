/*
 * Maps the JSON keyboard names default, numberPad, emailAddress and phone to constants. Each
 * constant holds a fixed integer input type, read through getInputType.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KeyboardType {
    // Android input type bit flags
    @SerializedName("default")
    DEFAULT(524289),

    @SerializedName("numberPad")
    NUMBER_PAD(524290),

    @SerializedName("emailAddress")
    EMAIL_ADDRESS(524321),

    @SerializedName("phone")
    PHONE(524291);

    /**
     * Set once per constant by the constructor and returned unchanged, with no calculation.
     */
    private final int inputType;

    public static EnumEntries<KeyboardType> getEntries() {
        return ENTRIES;
    }

    public final int getInputType() {
        return this.inputType;
    }

    private static final EnumEntries<KeyboardType> ENTRIES = EnumEntriesKt.enumEntries(values());

    KeyboardType(int inputType) {
        this.inputType = inputType;
    }
}
