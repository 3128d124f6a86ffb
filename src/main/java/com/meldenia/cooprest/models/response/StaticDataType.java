/*
 * Names the categories of static reference data. Gson reads and writes each constant by the
 * camel-case key in its SerializedName rather than by the constant name, so "countries" maps to
 * COUNTRIES_LIST. getEntries returns the six constants as an EnumEntries list built once.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StaticDataType {
    @SerializedName("customerTitles")
    CUSTOMER_TITLE_LIST,

    @SerializedName("employmentStatus")
    EMPLOYMENT_STATUS_LIST,

    @SerializedName("countries")
    COUNTRIES_LIST,

    @SerializedName("maritalStatus")
    MARITAL_STATUS_LIST,

    @SerializedName("dependants")
    DEPENDANTS_LIST,

    @SerializedName("residentialStatus")
    RESIDENTIAL_STATUS_LIST;

    private static final EnumEntries<StaticDataType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StaticDataType> getEntries() {
        return ENTRIES;
    }
}
