/*
 * Immutable key/value pair whose fields Gson fills from "value" and "key".
 */
package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

data class KeyValueContent(
    @SerializedName("value") val value: String,
    @SerializedName("key") val key: String
)
