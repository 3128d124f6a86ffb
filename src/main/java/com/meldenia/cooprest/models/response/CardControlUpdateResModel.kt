package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * Both fields are mutable and nullable, and default to null when not supplied.
 */
data class CardControlUpdateResModel(
    @c_2("cardId")
    var cardId: String? = null,

    @c_2("errorCode")
    var errorCode: Int? = null
)
