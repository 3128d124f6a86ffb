package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding a card id and an error code, both nullable.
 */
data class CardControlUpdateResModel(
    @SerializedName("cardId")
    var cardId: String? = null,

    @SerializedName("errorCode")
    var errorCode: Int? = null
)
