/*
 * Mutable cardholder details where every field defaults to an empty string except nationality,
 * which defaults to UK.
 */
package com.meldenia.cooprest.models.request

data class AdditionalCardHolderData(
    var title:String="",
    var forename:String="",
    var middleName:String="",
    var surname: String="",
    var gender:String="",
    var birthDate:String="",
    var countryOfNationalityCode:String="",
    var countryOfNationality:String="UK"
)
