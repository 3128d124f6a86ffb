/*
 * Gson fills this immutable beneficiary model from the SerializedName keys; every field is
 * declared a non-null String, digitalBeneficiaryId included, unlike the Int in
 * BeneficiariesDataResModel.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

data class BeneficiariesResModel(
    @SerializedName("benAccountNum")
    val benAccountNum: String,
    @SerializedName("benAccountType")
    val benAccountType: String,
    @SerializedName("benSortcode")
    val benSortcode: String,
    @SerializedName("beneficiaryName")
    val beneficiaryName: String,
    @SerializedName("beneficiaryReference")
    val beneficiaryReference: String,
    @SerializedName("digitalBeneficiaryId")
    val digitalBeneficiaryId: String
)
