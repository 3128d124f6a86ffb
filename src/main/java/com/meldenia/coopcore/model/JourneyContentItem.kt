/*
 * Key/value pair mapped by Gson; its fields can be reassigned after parsing.
 */
package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

data class JourneyContentItem(
    @SerializedName("value") var value: String,
    @SerializedName("key") var key: String
)
