/*
 * Holds the commonContent key-value items, and is empty unless content is set.
 */
package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

data class CommonContentModel(
    @SerializedName("commonContent") var commonContent: List<CommonContentItem> = emptyList()
)
