/*
 * Wraps one integer beneficiary id, which Gson serializes under digitalBeneficiaryId and which
 * defaults to 0.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class DigitalBeneficiaryId(
    @SerializedName("digitalBeneficiaryId")
    var digitalBeneficiaryId : Int = 0,
)
