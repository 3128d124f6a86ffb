package com.meldenia.cooprest.models.response;

import json.JsonKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each JSON text maps to exactly one sub-type. Text not listed here matches none.
 */
public enum QuestionSubType {
    @JsonKey("retirementAge")
    RETIREMENT_AGE,

    @JsonKey("employerAddress")
    EMPLOYER_ADDRESS,

    @JsonKey("residentialAddress")
    RESIDENTIAL_ADDRESS,

    @JsonKey("moveInDate")
    MOVE_IN_DATE,

    @JsonKey("monthlyIncome")
    MONTHLY_INCOME;

    private static final EnumEntries<QuestionSubType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestionSubType> getEntries() {
        return ENTRIES;
    }
}
