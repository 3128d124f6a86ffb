package com.meldenia.cooprest.models.response;

import fp.c_2;

import hq.EnumEntries;
import hq.EnumEntriesKt;

/**
 * Each constant's annotation holds a camel-case name that is separate from the constant, so
 * renaming a constant leaves that string unchanged.
 */
public enum StaticDataType {
    @c_2("customerTitles")
    CUSTOMER_TITLE_LIST,

    @c_2("employmentStatus")
    EMPLOYMENT_STATUS_LIST,

    @c_2("countries")
    COUNTRIES_LIST,

    @c_2("maritalStatus")
    MARITAL_STATUS_LIST,

    @c_2("dependants")
    DEPENDANTS_LIST,

    @c_2("residentialStatus")
    RESIDENTIAL_STATUS_LIST;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries<StaticDataType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StaticDataType> getEntries() {
        return $ENTRIES;
    }
}
