package com.meldenia.coopcore.model

import fp.c_2

/**
 * One key and value pair; neither field may be null.
 */
data class CommonContentItem(
    @c_2("value") var value: String,
    @c_2("key") var key: String
)
