package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.ErrorModel

import fp.c_2

/**
 * Both properties are var with null defaults, so IxviZoResModel() is valid.
 */
data class IxviZoResModel(
    var errors : List<ErrorModel>? = null,
    @field:c_2("redirect_to")
    var redirectTo: String? = null
)
