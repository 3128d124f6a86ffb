/*
 * Holds credit card application details: Gson serializes additionalCardHolder under that name, and
 * requiredCreditLimit defaults to null.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class CreditCardApplicationDetails(
    @SerializedName("additionalCardHolder")
    var additionalCardHolder: AdditionalCardHolderData,
    var requiredCreditLimit: Int? = null
)
