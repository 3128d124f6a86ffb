/*
 * Response body mapping the JSON key internalSortCodes onto restrictedSortCodes, empty by default.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class RestrictedSortCodesResponseModel(
    @SerializedName("internalSortCodes") val restrictedSortCodes: List<String> = emptyList()
)
