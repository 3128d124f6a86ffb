/*
 * Holds an edited previous address; every field is nullable but defaults to an empty string.
 */
package com.meldenia.cooprest.models.request

data class EditedPreviousAddress(
    var line1 : String? = "",
    var line2 : String? = "",
    var line3 : String? = "",
    var line4 : String? = "",
    var postCode : String? = "",
    var countryCode : String? = "",
    var countryDescription : String? = ""
)
