package com.meldenia.cooprest.models.response

import json.JsonKey

/**
 * Unlike BeneficiariesDataResModel, every field here is required and non-null, and
 * digitalBeneficiaryId is a String.
 */
data class BeneficiariesResModel(
    @JsonKey("benAccountNum")
    val benAccountNum: String,
    @JsonKey("benAccountType")
    val benAccountType: String,
    @JsonKey("benSortcode")
    val benSortcode: String,
    @JsonKey("beneficiaryName")
    val beneficiaryName: String,
    @JsonKey("beneficiaryReference")
    val beneficiaryReference: String,
    @JsonKey("digitalBeneficiaryId")
    val digitalBeneficiaryId: String
)
