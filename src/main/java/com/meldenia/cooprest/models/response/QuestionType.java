package com.meldenia.cooprest.models.response;

import json.JsonKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Question kinds keyed by JSON text. Most constant names follow their key in upper snake case.
 */
public enum QuestionType {
    @JsonKey("text")
    TEXT,

    @JsonKey("label")
    LABEL,

    @JsonKey("multipleChoice")
    MULTIPLE_CHOICE,

    @JsonKey("numeric")
    NUMERIC,

    @JsonKey("date")
    DATE,

    @JsonKey("monthAndYear")
    MONTH_AND_YEAR,

    @JsonKey("address")
    ADDRESS,

    @JsonKey("currency")
    CURRENCY,

    @JsonKey("sortCode")
    SORT_CODE,

    @JsonKey("account")
    ACCOUNT,

    /**
     * The long key "confirmAdditionalCardHolderCheckbox" maps to the shorter CHECKBOX, unlike the
     * naming of the others.
     */
    @JsonKey("confirmAdditionalCardHolderCheckbox")
    CHECKBOX;

    private static final EnumEntries<QuestionType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestionType> getEntries() {
        return ENTRIES;
    }
}
