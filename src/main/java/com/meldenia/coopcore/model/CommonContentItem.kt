/*
 * A single key and value string pair that Gson reads from JSON.
 */
package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

data class CommonContentItem(
    @SerializedName("value") var value: String,
    @SerializedName("key") var key: String
)
