package com.meldenia.coopcore.model

import fp.c_2

/**
 * description defaults to null, so readers must handle a missing list.
 */
data class Bullets(
    @c_2("description") var description: List<String>? = null
)
