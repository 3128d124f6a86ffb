package com.meldenia.cooprest.models.request.open_banking

import fp.c_2

/**
 * error defaults to null, so a request built with no arguments carries none.
 */
data class GetLoginReqModel(
    @c_2("error")
    var error: String? = null,
)
