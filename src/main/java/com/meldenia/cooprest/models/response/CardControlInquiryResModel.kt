package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * cards defaults to an empty list, but its entries may be null.
 */
data class CardControlInquiryResModel(
    @c_2("cards")
    var cards: List<CardModel?> = emptyList(),
)
