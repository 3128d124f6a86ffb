package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the cards list, which defaults to empty and allows null entries.
 */
data class CardControlInquiryResModel(
    @SerializedName("cards")
    var cards: List<CardModel?> = emptyList(),
)
