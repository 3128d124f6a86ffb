package com.meldenia.cooprest.models.request

import fp.c_2

data class RestrictedSortCodesResponseModel(
    @c_2("internalSortCodes") val restrictedSortCodes: List<String> = emptyList()
)
