/*
 * Wraps the commonContent JSON array as a CommonContentItem list, which stays empty when the key
 * is absent.
 */
package com.meldenia.cooprest.models.response

import com.meldenia.coopcore.model.CommonContentItem

import com.google.gson.annotations.SerializedName

data class CommonContentResModel(
    @SerializedName("commonContent") var commonContent: List<CommonContentItem> = emptyList(),
)
