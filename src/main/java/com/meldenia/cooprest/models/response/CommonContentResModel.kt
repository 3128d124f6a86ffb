package com.meldenia.cooprest.models.response

import com.meldenia.coopcore.model.CommonContentItem

import fp.c_2

data class CommonContentResModel(
    @c_2("commonContent") var commonContent: List<CommonContentItem> = emptyList(),
)
