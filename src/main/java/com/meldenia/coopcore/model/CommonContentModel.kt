package com.meldenia.coopcore.model

import fp.c_2

/**
 * Defaults to an empty list rather than null when not given.
 */
data class CommonContentModel(
    @c_2("commonContent") var commonContent: List<CommonContentItem> = emptyList()
)
