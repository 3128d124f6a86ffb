package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.ErrorModel

import com.google.gson.annotations.SerializedName

/**
 * Both properties are var with null defaults, so IxviZoResModel() is valid.
 */
data class IxviZoResModel(
    var errors : List<ErrorModel>? = null,
    @field:SerializedName("redirect_to")
    var redirectTo: String? = null
)
