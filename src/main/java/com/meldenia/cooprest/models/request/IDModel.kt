/*
 * Holds optional account identifiers: every field is nullable and defaults to null, so any subset
 * can be set.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes domesticType and type under the JSON keys _domestictype and _type.
 */
data class IDModel(
    @SerializedName("_domestictype")
    var domesticType: String? = null,
    var sortCode: String? = null,
    var accountNumber: String? = null,
    var accountType: String? = null,
    @SerializedName("_type")
    var type: String? = null,
    var productName: String? = null,
    var rawIdValue: String? = null
)
