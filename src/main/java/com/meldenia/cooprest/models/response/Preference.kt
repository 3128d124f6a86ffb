/*
 * Plain key and Value string pair with no serialization annotations.
 */
package com.meldenia.cooprest.models.response

data class Preference(
    val Value: String,
    val key: String
)
