package com.meldenia.cooprest.models.response

import fp.c_2

enum class ConditionType(val jsonName: String) {
    @c_2(">")
    GREATER(">"),

    @c_2("<")
    LESS("<"),

    @c_2("=")
    EQUAL("=");

    companion object {

        /**
         * The symbol must match exactly, so anything else, such as ">=", returns null.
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
