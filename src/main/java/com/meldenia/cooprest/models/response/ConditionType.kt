/*
 * Maps comparison symbols to enum values, through SerializedName for Gson and through jsonName for
 * manual lookup.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

enum class ConditionType(val jsonName: String) {
    @SerializedName(">")
    GREATER(">"),

    @SerializedName("<")
    LESS("<"),

    @SerializedName("=")
    EQUAL("=");

    companion object {

        /**
         * Scans the three values in order. For example, "<" returns LESS and any unknown symbol
         * returns null.
         */
        fun conditionType(jsonName: String): ConditionType? {
            for (conditionType in values()) {
                if (conditionType.jsonName == jsonName) {
                    return conditionType
                }
            }
            return null
        }
    }
}
