package com.meldenia.cooprest.models.request

import fp.c_2

/**
 * Defaults are the text "null", not a null reference, so a null check will not match an unset
 * field.
 */
data class CopParameters constructor(
    @c_2("RequestReference")
    var RequestReference: String? = "null",
    @c_2("CustomerNumber")
    var CustomerNumber: String? = "null",
    @c_2("RequestType")
    var RequestType: String? = "null",
    @c_2("ResponseCode")
    var ResponseCode: String? = "null",
    @c_2("ResponseName")
    var ResponseName: String? = "null",
    @c_2("FailedRequestCount")
    var FailedRequestCount: String? = "null",
    @c_2("RespondingBankCode")
    var RespondingBankCode: String? = "null"
)
