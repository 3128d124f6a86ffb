/*
 * Request body with a client context and beneficiary ids; ids default to empty, context to null.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class RemoveBeneficiaryReqModel(

    @SerializedName("clientContext") var clientContext: ClientContext? = null,
    @SerializedName("digitalBeneficiaryId") var digitalBeneficiaryId: List<DigitalBeneficiaryId>? = emptyList()
)
