package com.meldenia.cooprest.models.response

import android.os.Parcelable

import json.JsonKey
import kotlinx.parcelize.Parcelize

/**
 * isChecked and isSection have no JsonKey mapping and default to false. They are still written to
 * the Parcel with the other fields.
 */
@Parcelize
data class BeneficiariesDataResModel(
    @JsonKey("benAccountNum")
    val benAccountNum: String = "",
    @JsonKey("benAccountType")
    val benAccountType: String = "",
    @JsonKey("benSortcode")
    val benSortcode: String = "",
    @JsonKey("beneficiaryName")
    var beneficiaryName: String = "",
    @JsonKey("beneficiaryReference")
    val beneficiaryReference: String? = null,
    @JsonKey("digitalBeneficiaryId")
    val digitalBeneficiaryId: Int = 0,
    var isChecked: Boolean = false,
    var isSection: Boolean = false
): Parcelable
