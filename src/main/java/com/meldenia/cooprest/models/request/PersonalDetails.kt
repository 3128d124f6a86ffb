package com.meldenia.cooprest.models.request

import fp.c_2

/**
 * timeAtCurrentAddress and aliasDetails1 have no defaults, so every construction must pass them;
 * nationality falls back to "GB" when omitted.
 */
data class PersonalDetails(
    var gender: String? = "",
    var previousAddressEdited: Boolean? = false,
    @c_2("timeAtCurrentAddress") var timeAtCurrentAddress: TimeAtCurrentAddress,
    @c_2("editedPreviousAddress") var editedPreviousAddress: EditedPreviousAddress? = null,
    var maritalStatus: String? = "",
    var dependants: Int? = 0,
    var residentialStatus: String? = "",
    var otherResidentialStatus: String? = null,
    var employmentStatus: String? = "",
    var niNumber: String? = "",
    var nationality: String? = "GB",
    @c_2("timeAtPreviousAddress") var timeAtPreviousAddress: TimeAtPreviousAddress? = null,
    @c_2("aliasDetails1") var aliasDetails1: AliasDetails1

)
