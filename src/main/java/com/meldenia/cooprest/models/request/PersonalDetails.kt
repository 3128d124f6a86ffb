/*
 * Holds an applicant's personal details as a Gson request body; the four @SerializedName keys
 * repeat the property names, so the JSON keys stay fixed.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

/**
 * Only timeAtCurrentAddress and aliasDetails1 lack defaults, so every caller must pass them;
 * nationality defaults to "GB".
 */
data class PersonalDetails(
    var gender: String? = "",
    var previousAddressEdited: Boolean? = false,
    @SerializedName("timeAtCurrentAddress") var timeAtCurrentAddress: TimeAtCurrentAddress,
    @SerializedName("editedPreviousAddress") var editedPreviousAddress: EditedPreviousAddress? = null,
    var maritalStatus: String? = "",
    var dependants: Int? = 0,
    var residentialStatus: String? = "",
    var otherResidentialStatus: String? = null,
    var employmentStatus: String? = "",
    var niNumber: String? = "",
    var nationality: String? = "GB",
    @SerializedName("timeAtPreviousAddress") var timeAtPreviousAddress: TimeAtPreviousAddress? = null,
    @SerializedName("aliasDetails1") var aliasDetails1: AliasDetails1

)
