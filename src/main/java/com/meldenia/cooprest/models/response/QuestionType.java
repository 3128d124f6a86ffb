/*
 * Lists the input kinds a question can take, such as text, label, multiple choice, numeric, date,
 * month and year, address, currency, sort code and account. Gson reads each from a camelCase JSON
 * name.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuestionType {
    @SerializedName("text")
    TEXT,

    @SerializedName("label")
    LABEL,

    @SerializedName("multipleChoice")
    MULTIPLE_CHOICE,

    @SerializedName("numeric")
    NUMERIC,

    @SerializedName("date")
    DATE,

    @SerializedName("monthAndYear")
    MONTH_AND_YEAR,

    @SerializedName("address")
    ADDRESS,

    @SerializedName("currency")
    CURRENCY,

    @SerializedName("sortCode")
    SORT_CODE,

    @SerializedName("account")
    ACCOUNT,

    /**
     * CHECKBOX matches only the specific JSON string confirmAdditionalCardHolderCheckbox, not a
     * general checkbox name.
     */
    @SerializedName("confirmAdditionalCardHolderCheckbox")
    CHECKBOX;

    private static final EnumEntries<QuestionType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestionType> getEntries() {
        return ENTRIES;
    }
}
