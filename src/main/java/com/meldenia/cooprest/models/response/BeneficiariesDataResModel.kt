package com.meldenia.cooprest.models.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isChecked and isSection have no SerializedName mapping and default to false. They are still written to
 * the Parcel with the other fields.
 */
@Parcelize
data class BeneficiariesDataResModel(
    @SerializedName("benAccountNum")
    val benAccountNum: String = "",
    @SerializedName("benAccountType")
    val benAccountType: String = "",
    @SerializedName("benSortcode")
    val benSortcode: String = "",
    @SerializedName("beneficiaryName")
    var beneficiaryName: String = "",
    @SerializedName("beneficiaryReference")
    val beneficiaryReference: String? = null,
    @SerializedName("digitalBeneficiaryId")
    val digitalBeneficiaryId: Int = 0,
    var isChecked: Boolean = false,
    var isSection: Boolean = false
): Parcelable {
    /** A row built by the payee list (its section headers); the model holds no amount. */
    @Suppress("UNUSED_PARAMETER")
    constructor(beneficiaryName: String, transactionAmount: Int, flagged: Boolean, titleExist: Boolean) :
        this(beneficiaryName = beneficiaryName, isChecked = flagged, isSection = titleExist)
}
