/*
 * Holds an employer address as seven non-null strings, each defaulting to empty.
 */
package com.meldenia.cooprest.models.request

data class EmployerAddress(
    var line1: String = "",
    var line2: String = "",
    var line3: String = "",
    var line4: String = "",
    var postCode: String = "",
    var countryCode: String = "",
    var countryDescription: String = ""
)
