/*
 * Narrows a question by a JSON subtype name: retirement age, employer or residential address,
 * move-in date or monthly income. Gson matches each one by its camelCase SerializedName.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuestionSubType {
    @SerializedName("retirementAge")
    RETIREMENT_AGE,

    @SerializedName("employerAddress")
    EMPLOYER_ADDRESS,

    @SerializedName("residentialAddress")
    RESIDENTIAL_ADDRESS,

    @SerializedName("moveInDate")
    MOVE_IN_DATE,

    @SerializedName("monthlyIncome")
    MONTHLY_INCOME;

    private static final EnumEntries<QuestionSubType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestionSubType> getEntries() {
        return ENTRIES;
    }
}
